package com.taldarel.ejuicemasterdiy.view.recipe;

import k.l.b.Fragment;
import k.o.ViewModelProvider;

import o.p.a.Function0;
import o.p.b.Lambda;

/**
 * Pairs with ViewModelStoreProvider: the factory is also taken from the activity, not the
 * fragment.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    @Override public ViewModelProvider.Factory a() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final Fragment fragment;
}
