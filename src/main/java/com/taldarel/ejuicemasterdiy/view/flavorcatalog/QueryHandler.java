/*
 * A one-argument function used as the callback for the two FlavorsViewModel query relays. Each
 * call casts viewModel to FlavorsViewModel, stores the incoming string on it, then launches
 * FilterFlavorsTaskKt.filterFlavors in that model's viewModelScope. Those launches are cancelled
 * when the view model is cleared. A viewModel that is not a FlavorsViewModel fails the cast on the
 * first call.
 */
package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import app.catalog.ui.FilterFlavorsTaskKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Stores a query on the view model and starts filtering: kind 0 for the brand query,
 * kind 1 for the flavor query.
 */
public final class QueryHandler extends Lambda implements Function1 {
    public final  Object viewModel;

    public QueryHandler(int kind, Object viewModel) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Function2<CoroutineScope, Continuation<? super Unit>, Object> task;
        switch(this.kind) {
            case 0:
                String brandQuery = (String)p1;
                FlavorsViewModel brandModel = (FlavorsViewModel) this.viewModel;
                // Only the brand branch null-checks the query; the flavor branch stores the value
                // as received.
                Intrinsics.checkNotNullExpressionValue(brandQuery, "it");
                brandModel.brandQuery = brandQuery;
                // The query is stored before the launch so that filterFlavors reads the new value.
                task = (s, c) -> FilterFlavorsTaskKt.filterFlavors(brandModel, c);
                BuildersKt.launch(ViewModelKt.getViewModelScope(brandModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            case 1:
                String flavorQuery = (String)p1;
                FlavorsViewModel flavorModel = (FlavorsViewModel) this.viewModel;
                flavorModel.flavorQuery = flavorQuery;
                task = (s, c) -> FilterFlavorsTaskKt.filterFlavors(flavorModel, c);
                BuildersKt.launch(ViewModelKt.getViewModelScope(flavorModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public final int kind;


}
