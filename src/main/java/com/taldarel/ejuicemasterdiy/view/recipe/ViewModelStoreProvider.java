package com.taldarel.ejuicemasterdiy.view.recipe;

import k.l.b.Fragment;
import k.o.ViewModelStore;

import o.p.a.Function0;
import o.p.b.Lambda;

/**
 * Gives the activity's ViewModelStore, which scopes the view model to the activity rather than
 * this fragment.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Fragment fragment;
    @Override public Object a() {
        return this.fragment.requireActivity().getViewModelStore();
    }
    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
