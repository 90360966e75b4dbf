/*
 * Zero-argument function returning the host activity's ViewModelStore. MixModeFragment's
 * StartViewModel is therefore kept at activity scope.
 */
package app.start.coroutines;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MixModeStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public MixModeStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // Throws IllegalStateException when no activity is attached.
        FragmentActivity fragmentActivity = this.fragment.requireActivity();
        ViewModelStore viewModelStore = fragmentActivity.getViewModelStore();
        return viewModelStore;
    }
}
