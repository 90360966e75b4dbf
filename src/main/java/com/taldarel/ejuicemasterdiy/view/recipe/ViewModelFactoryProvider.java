/*
 * Supplies the host activity's default ViewModelProvider.Factory when invoked, so the view model
 * is created with the activity's factory rather than the fragment's. It requires the fragment to
 * be attached.
 */
package com.taldarel.ejuicemasterdiy.view.recipe;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    @Override public ViewModelProvider.Factory invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final Fragment fragment;
}
