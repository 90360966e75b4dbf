/*
 * Injection contract HiltRecipePickerBase casts its component to before filling a
 * RecipePickerFragment.
 */
package app.picker.coroutines;

import com.taldarel.ejuicemasterdiy.view.picker.RecipePickerFragment;

public interface RecipePickerInjector {
    void inject(RecipePickerFragment injectedFragment);
}
