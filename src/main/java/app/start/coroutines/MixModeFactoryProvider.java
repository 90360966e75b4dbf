/*
 * Zero-argument function yielding the host activity's default ViewModelProvider.Factory for
 * MixModeFragment's StartViewModel.
 */
package app.start.coroutines;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MixModeFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public MixModeFactoryProvider(Fragment fragment) {
        // Arity 0 for Kotlin's Lambda, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Throws IllegalStateException if the fragment is not attached.
        FragmentActivity fragmentActivity = this.fragment.requireActivity();
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragmentActivity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
