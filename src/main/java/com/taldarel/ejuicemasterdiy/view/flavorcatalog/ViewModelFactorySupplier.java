/*
 * A no-argument function that supplies the ViewModelProvider factory for BrandsFragment's
 * activity-scoped PickersViewModel. It hands the fragment to
 * StringFormatHelper.activityViewModelFactory, and createViewModelLazy calls it only when that
 * view model is first requested.
 */
package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import common.util.StringFormatHelper;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;


    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return StringFormatHelper.activityViewModelFactory(this.fragment, "requireActivity()", "requireActivity().defaultViewModelProviderFactory");
    }

}
