/*
 * Zero-argument function giving the host activity's default ViewModelProvider.Factory, used to
 * build WelcomeFragment's StartViewModel.
 */
package app.start.coroutines;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WelcomeFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public WelcomeFactoryProvider(Fragment fragment) {
        // Arity 0 for Kotlin's Lambda base, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Throws IllegalStateException when the fragment is detached.
        FragmentActivity fragmentActivity = this.fragment.requireActivity();
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragmentActivity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
