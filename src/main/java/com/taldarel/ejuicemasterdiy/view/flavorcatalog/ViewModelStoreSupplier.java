/*
 * Produces the view model store for a lazily created view model at the moment the view model is
 * first requested. Kind 0 expects source to be a Fragment; kind 1 expects a Function0 that returns
 * a ViewModelStoreOwner. A wrong source type fails with a ClassCastException.
 */
package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a view model store: kind 0 takes the hosting activity's store,
 * kind 1 the store of the owner produced by the wrapped supplier.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Object source;


    public ViewModelStoreSupplier(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so the view model must be first requested while the fragment is attached.
                ComponentActivity activity = ((Fragment)this.source).requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                ViewModelStore activityStore = activity.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(activityStore, "requireActivity().viewModelStore");



                return activityStore;

            case 1:
                // In BrandsFragment, the producer is an OwnerFragmentSupplier, which returns the
                // fragment, and a Fragment is a ViewModelStoreOwner.
                ViewModelStoreOwner owner = (ViewModelStoreOwner)((Function0)this.source).invoke();
                ViewModelStore ownerStore = owner.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(ownerStore, "ownerProducer().viewModelStore");
                return ownerStore;
        }
        // Any kind other than 0 or 1 ends in a NullPointerException.
        throw null;
    }

    public final int kind;
}
