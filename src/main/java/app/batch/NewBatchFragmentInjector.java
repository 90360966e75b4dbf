/*
 * The fragment's component is cast to this and used to inject the fragment once.
 */
package app.batch;

import com.taldarel.ejuicemasterdiy.view.batch.NewBatchFragment;

public interface NewBatchFragmentInjector {
    void inject(NewBatchFragment newBatchFragment);
}
