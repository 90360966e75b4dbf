/*
 * Declares the method that injects a WhatsNewFragment's dependencies.
 */
package app.start.coroutines;

import com.taldarel.ejuicemasterdiy.view.start.WhatsNewFragment;

public interface WhatsNewFragmentInjector {
    void inject(WhatsNewFragment whatsNewFragment);
}
