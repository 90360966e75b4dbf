/*
 * Injection entry point that the fragment base casts its generated component to.
 */
package app.development;

import com.taldarel.ejuicemasterdiy.development.DevelopmentFragment;

public interface DevelopmentInjector {
    void inject(DevelopmentFragment fragment);
}
