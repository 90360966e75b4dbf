/*
 * Declares one injection hook that takes a StartFragment.
 */
package app.start.coroutines;

import com.taldarel.ejuicemasterdiy.view.start.StartFragment;

public interface StartCallback {
    void inject(StartFragment startFragment);
}
