/*
 * Injection contract HiltNewFlavorBase casts its component to before filling a NewFlavorFragment.
 */
package app.picker.coroutines;

import com.taldarel.ejuicemasterdiy.view.picker.NewFlavorFragment;

public interface NewFlavorInjector {
    void inject(NewFlavorFragment injectedFragment);
}
