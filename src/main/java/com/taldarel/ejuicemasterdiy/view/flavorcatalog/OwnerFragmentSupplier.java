/*
 * Wraps a fragment as a no-argument Kotlin function that returns it. BrandsFragment passes one to
 * ViewModelStoreSupplier kind 1, which then takes the view model store of that fragment itself.
 */
package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;


    public OwnerFragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }

}
