package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.build.tools.outline.StringFormatHelper;
import app.icons.SingleEvent;
import app.catalog.ui.BrandsAdapter;
import app.catalog.ui.BrandsAndCountsLoader;
import app.catalog.ui.HiltBrandsFragment;
import app.catalog.ui.OpenFlavorAction;
import app.calculator.view.SpacingItemDecoration;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel;

import java.util.Collection;
import java.util.List;

import k.l.b.p_2;
import k.o.v;

import o.p.b.j_2;
import o.p.b.m_2;

/**
 * This class shows a list of brands.
 */
public final class BrandsFragment extends HiltBrandsFragment {

    /**
     * The brands view model is scoped to this fragment's own store, while the pickers view model
     * lives in the hosting activity's store with the activity's default factory, so it is shared
     * with other screens of that activity.
     */
    public BrandsFragment() {
        super();
        OwnerFragmentSupplier ownerProducer = new OwnerFragmentSupplier(this);
        this.brandsViewModel = k.i.b.e.p(this, m_2.a(BrandsViewModel.class), new ViewModelStoreSupplier(1, ownerProducer), null);
        this.pickersViewModel = k.i.b.e.p(this, m_2.a(PickersViewModel.class), new ViewModelStoreSupplier(0, this), new ViewModelFactorySupplier(this));
    }

    @Override
    public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // view itself.
        View view = StringFormatHelper.x(inflater, "inflater", R.layout.fragment_brands, container, false, "view");
        RecyclerView brandsList = (RecyclerView) view.findViewById(R.id.rvBrands);
        j_2.d(brandsList, "view.rvBrands");
        p_2 activity = this.L();
        brandsList.setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) view.findViewById(R.id.rvBrands)).setAdapter(this.requireAdapter());
        RecyclerView brandsListDecor = (RecyclerView) view.findViewById(R.id.rvBrands);
        Context context = this.W0();
        j_2.d(context, "requireContext()");
        // Spacing decoration is added once per view creation; a fresh view gets a fresh
        // decoration, so it does not pile up.
        brandsListDecor.g(new SpacingItemDecoration(context));
        return view;
    }

    @Override
    public void N0() {
        // Title and subscriptions are set up here on each call, so the click subscription is
        // handed to the disposables container to be released with it.
        super.N0();
        
        Activity activity = this.L();
        if (activity != null) {
            activity.setTitle("Flavors catalog");
        }
        BrandsAdapter adapter1 = this.adapter;
        if (adapter1 != null) {
            // Clicks are observed on the main thread because navigation must happen there.
            m.a.l.b disposable = adapter1.brandClicks.l(m.a.k.a.a.a()).m(new m.a.n.c() {
                @Override
                public void b(Object item) {
                    BrandsViewModel.Brand brand = (BrandsViewModel.Brand) item;
                    NavController navController = k.o.i0.a.h(BrandsFragment.this);
                    String brandName = brand.name;
                    j_2.e(brandName, "brandName");
                    Bundle args = new Bundle();
                    // The key "brandName" must match the argument name the flavors destination
                    // reads.
                    args.putString("brandName", brandName);
                    navController.g(R.id.action_toFlavors, args, null);
                }
            }, m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c);

            this.getDisposables().d(disposable);
        } else {
            // Reached only when the adapter was never set; the call reports the missing field and
            // throws, so the throw null is never hit.
            j_2.j("adapter");
            throw null;
        }
        BrandsViewModel viewModel = (BrandsViewModel) this.brandsViewModel.getValue();
        // Starts loading brands with their counts in the view model's scope, so the work stops
        // when the view model is cleared.
        m.a.r.a.D(k.i.b.e.w(viewModel), null, null, new BrandsAndCountsLoader(viewModel, null), 3, null);

    }

    @Override
    public void onResumed() {
    }

    @Override
    public void x0(Menu menu, MenuInflater inflater) {
        // Both parameters are checked non-null before use.
        j_2.e(menu, "menu");
        j_2.e(inflater, "inflater");
        Activity activity = this.L();
        if (activity != null) {
            MenuInflater pMenuInflater = activity.getMenuInflater();
            // The search menu is inflated only when the fragment is attached to an activity.
            if (pMenuInflater != null) {
                pMenuInflater.inflate(R.menu.search_menu, menu);
            }
        }

}

    @Override
    public void o0(Bundle savedInstanceState) {
        // Marks the superclass call as made, as the fragment lifecycle requires.
        this.I = true;

        ((BrandsViewModel) this.brandsViewModel.getValue()).brands.f(this.j0(), (v) (new v() {
            @Override
            public void I(Object it) {
                List brands = (List)it;
                Collection oldList = BrandsFragment.this.requireAdapter().brands;
                // The layout animation runs only on the first fill, when the adapter held no
                // brands (null or empty), not on every refresh.
                int wasEmpty = oldList == null || oldList.isEmpty() ? 1 : 0;
                if (wasEmpty!=0) {
                    View fragmentView = BrandsFragment.this.K;
                    if (fragmentView!=null) {
                        RecyclerView brandsList = (RecyclerView) fragmentView.findViewById(R.id.rvBrands);
                        if (brandsList!=null) {
                            brandsList.scheduleLayoutAnimation();
                        }
                    }
                }

                // The list is replaced whole and the adapter told everything changed, so no
                // item-level animation runs for updates.
                BrandsFragment.this.requireAdapter().brands = brands;
                BrandsFragment.this.requireAdapter().a_4.b();
            }
        }));
        PickersViewModel pickers = (PickersViewModel) this.pickersViewModel.getValue();
        pickers.flavorEvents.f(this.j0(), (v) (new v() {
            @Override
            public void I(Object it) {
                ((SingleEvent)it).consume(new OpenFlavorAction(this));
            }
        }));
    }


    @Override
    public boolean G0(MenuItem item) {
        j_2.e(item, "item");
        if (item.getItemId()==R.id.menu_search)
        {
            j_2.f(this, "$this$findNavController");
            NavController navController1 = NavHostFragment.l1(this);
            j_2.b(navController1, "NavHostFragment.findNavController(this)");
            navController1.g(R.id.action_toFlavorPicker, new Bundle(), null);
        }
        // Returns true for every item, so no other handler sees menu selections.
        return true;
    }



    @Override
    public void z0() {
        super.z0();
    }

    /**
     * Returns the adapter or throws when it was not set.
     */
    public final BrandsAdapter requireAdapter() {
        BrandsAdapter adapter = this.adapter;
        if (adapter==null) {
            j_2.j("adapter");
            throw null;
        }
        return adapter;
    }
    public BrandsAdapter adapter;

    public final o.c brandsViewModel;
    public final o.c pickersViewModel;
}
