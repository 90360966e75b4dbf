/*
 * Injection contract that HiltFlavorPickerBase casts its generated component to before filling a
 * FlavorPickerFragment.
 */
package app.picker.coroutines;

import com.taldarel.ejuicemasterdiy.view.picker.FlavorPickerFragment;

public interface FlavorPickerInjector {
    void inject(FlavorPickerFragment injectedFragment);
}
