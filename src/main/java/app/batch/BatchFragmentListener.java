/*
 * A single-method hook that takes a BatchFragment for injection.
 */
package app.batch;

import com.taldarel.ejuicemasterdiy.view.batch.BatchFragment;

public interface BatchFragmentListener {
    void inject(BatchFragment fragment);
}
