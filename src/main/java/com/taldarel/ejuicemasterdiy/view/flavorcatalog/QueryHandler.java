package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import app.catalog.ui.FilterFlavorsTask;

import o.p.a.l_2;
import o.p.b.j_2;
import o.p.b.k_2;

/**
 * Stores a query on the view model and starts filtering: kind 0 for the brand query,
 * kind 1 for the flavor query.
 */
public final class QueryHandler extends k_2 implements l_2<String, o.l_2> {
    /**
     * Cast to FlavorsViewModel in both kinds, so it must be one.
     */
    public final  Object viewModel;

    public QueryHandler(int kind, Object viewModel) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object e(Object p1) {
        FilterFlavorsTask task;
        switch(this.kind) {
            case 0:
                String brandQuery = (String)p1;
                FlavorsViewModel brandModel = (FlavorsViewModel) this.viewModel;
                // Only the brand query is checked non-null; a null flavor query is stored as is.
                j_2.d(brandQuery, "it");
                brandModel.brandQuery = brandQuery;
                // Each query change starts a new filter run in the view model's scope; runs are
                // not cancelled here, so several may overlap.
                task = new FilterFlavorsTask(brandModel, null);
                m.a.r.a.D(k.i.b.e.w(brandModel), null, null, task, 3, null);
                return o.l_2.a;
            case 1:
                String flavorQuery = (String)p1;
                FlavorsViewModel flavorModel = (FlavorsViewModel) this.viewModel;
                flavorModel.flavorQuery = flavorQuery;
                task = new FilterFlavorsTask(flavorModel, null);
                m.a.r.a.D(k.i.b.e.w(flavorModel), null, null, task, 3, null);
                return o.l_2.a;
            default:
                // Any kind other than 0 or 1 throws.
                throw null;
        }
    }

    public final int kind;


}
