/*
 * Returns the host activity's ViewModelStore when invoked, which scopes the view model to the
 * activity rather than the fragment. requireActivity() throws if the fragment is detached.
 */
package com.taldarel.ejuicemasterdiy.view.recipe;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    @Override public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
