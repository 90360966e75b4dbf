/*
 * Zero-argument function that returns the host activity's ViewModelStore. The StartViewModel for
 * AddSampleRecipesFragment therefore lives in the activity and is shared through it, not scoped to
 * the fragment.
 */
package app.start.coroutines;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddSampleRecipesStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public AddSampleRecipesStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // Throws IllegalStateException if called while the fragment has no activity.
        FragmentActivity fragmentActivity = this.fragment.requireActivity();
        ViewModelStore viewModelStore = fragmentActivity.getViewModelStore();
        return viewModelStore;
    }
}
