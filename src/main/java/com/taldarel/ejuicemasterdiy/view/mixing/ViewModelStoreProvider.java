/*
 * Turns a function that yields a ViewModelStoreOwner into a function that yields that owner's
 * ViewModelStore, calling the producer again on every invoke. The producer's result must be a
 * ViewModelStoreOwner, or the cast throws.
 */
package com.taldarel.ejuicemasterdiy.view.mixing;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Used by viewModels delegated property
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 provider;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore vs = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(vs, "ownerProducer().viewModelStore");
        return vs;
    }

    public ViewModelStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
