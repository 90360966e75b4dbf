/*
 * Shows the flavor catalog's brands in a RecyclerView that is fed by BrandsViewModel.brands.
 * Tapping a brand opens the flavors screen with that brand's name, and the search menu item opens
 * the flavor picker. The constructor sets up two lazy view models: BrandsViewModel lives in this
 * fragment's own store, while PickersViewModel lives in the hosting activity's store, so other
 * fragments of that activity share it. The adapter field must be non-null by the time onCreateView
 * or onStart runs, or requireAdapter and onStart throw. onStart wires brand clicks and starts a
 * load, and onActivityCreated observes both the brand list and the picker's flavor events.
 */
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

import common.util.StringFormatHelper;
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

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

/**
 * This class shows a list of brands.
 */
public final class BrandsFragment extends HiltBrandsFragment {

    /**
     * The OwnerFragmentSupplier returns this fragment, so the kind 1 store supplier yields the
     * fragment's own store. The kind 0 supplier, given this fragment, yields the activity's store
     * instead. With a null factory producer, createViewModelLazy falls back to the fragment's
     * default factory. Neither view model is built here; each is created on its first getValue
     * call.
     */
    public BrandsFragment() {
        super();
        OwnerFragmentSupplier ownerProducer = new OwnerFragmentSupplier(this);
        this.brandsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BrandsViewModel.class), new ViewModelStoreSupplier(1, ownerProducer), null);
        this.pickersViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PickersViewModel.class), new ViewModelStoreSupplier(0, this), new ViewModelFactorySupplier(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds it to the
        // container itself.
        View view = StringFormatHelper.inflateView(inflater, "inflater", R.layout.fragment_brands, container, false, "view");
        RecyclerView brandsList = (RecyclerView) view.findViewById(R.id.rvBrands);
        Intrinsics.checkNotNullExpressionValue(brandsList, "view.rvBrands");
        FragmentActivity activity = this.getActivity();
        // LinearLayoutManager gives a vertical, one-column list.
        brandsList.setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) view.findViewById(R.id.rvBrands)).setAdapter(this.requireAdapter());
        // The same rvBrands view is looked up again here; it receives a spacing decoration built
        // from the fragment's context.
        RecyclerView brandsListDecor = (RecyclerView) view.findViewById(R.id.rvBrands);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        brandsListDecor.addItemDecoration(new SpacingItemDecoration(context));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.setTitle("Flavors catalog");
        }
        // A missing adapter throws an uninitialized-property exception named "adapter". The throw
        // null after it is never reached.
        BrandsAdapter adapter1 = this.adapter;
        if (adapter1 != null) {
            // Clicks are observed on the main thread so that the NavController is used there.
            // Because ON_ERROR_MISSING is passed as the error callback, an error from brandClicks
            // goes to RxJava's global error handler.
            Disposable disposable = adapter1.brandClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object item) {
                    BrandsViewModel.Brand brand = (BrandsViewModel.Brand) item;
                    NavController navController = NavHostFragment.findNavController(BrandsFragment.this);
                    String brandName = brand.name;
                    Intrinsics.checkNotNullParameter(brandName, "brandName");
                    Bundle args = new Bundle();
                    args.putString("brandName", brandName);
                    // The brand's full name, not its shortName, is passed as "brandName" in the
                    // action_toFlavors arguments.
                    navController.navigate(R.id.action_toFlavors, args, null);
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

            // The subscription is kept in the fragment's disposables container rather than
            // dropped.
            this.getDisposables().add(disposable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        BrandsViewModel viewModel = (BrandsViewModel) this.brandsViewModel.getValue();
        // BrandsAndCountsLoader runs in the view model's viewModelScope, so the brand list reloads
        // on every start and the load is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new BrandsAndCountsLoader(viewModel).load(c));

    }

    @Override
    public void onResumed() {
    }

    /**
     * The menu is inflated with the activity's inflater rather than the one passed in. If the
     * fragment has no activity, no menu items are added.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Activity activity = this.getActivity();
        if (activity != null) {
            MenuInflater pMenuInflater = activity.getMenuInflater();
            if (pMenuInflater != null) {
                pMenuInflater.inflate(R.menu.search_menu, menu);
            }
        }

}

    /**
     * Both observers are tied to the view lifecycle owner, so they are removed when the view is
     * destroyed and are added again for a new view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((BrandsViewModel) this.brandsViewModel.getValue()).brands.observe(this.getViewLifecycleOwner(), (new Observer() {
            @Override
            public void onChanged(Object it) {
                List brands = (List)it;
                Collection oldList = BrandsFragment.this.requireAdapter().brands;
                // For example, when the adapter still holds null or an empty list, wasEmpty is 1
                // and the layout animation is scheduled so the first fill animates. Later updates,
                // which replace a non-empty list, skip the animation.
                int wasEmpty = oldList == null || oldList.isEmpty() ? 1 : 0;
                if (wasEmpty!=0) {
                    View fragmentView = BrandsFragment.this.getView();
                    if (fragmentView!=null) {
                        RecyclerView brandsList = (RecyclerView) fragmentView.findViewById(R.id.rvBrands);
                        if (brandsList!=null) {
                            brandsList.scheduleLayoutAnimation();
                        }
                    }
                }

                // The whole list reference is swapped, and notifyDataSetChanged rebinds every row,
                // with no per-item diffing.
                BrandsFragment.this.requireAdapter().brands = brands;
                BrandsFragment.this.requireAdapter().notifyDataSetChanged();
            }
        }));
        PickersViewModel pickers = (PickersViewModel) this.pickersViewModel.getValue();
        // flavorEvents comes from the activity-scoped PickersViewModel, so events posted by
        // another fragment reach here. Each event is consumed through an OpenFlavorAction bound to
        // this fragment.
        pickers.flavorEvents.observe(this.getViewLifecycleOwner(), (new Observer() {
            @Override
            public void onChanged(Object it) {
                ((SingleEvent)it).consume(new OpenFlavorAction(BrandsFragment.this));
            }
        }));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The search item navigates to the flavor picker with an empty bundle. The method returns
        // true for every item, search or not, which marks each one as handled.
        if (item.getItemId()==R.id.menu_search)
        {
            Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
            NavController navController1 = NavHostFragment.findNavController(this);
            Intrinsics.checkExpressionValueIsNotNull(navController1, "NavHostFragment.findNavController(this)");
            navController1.navigate(R.id.action_toFlavorPicker, new Bundle(), null);
        }
        return true;
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns the adapter, or throws an uninitialized-property exception naming "adapter" when it
     * is null.
     */
    public final BrandsAdapter requireAdapter() {
        BrandsAdapter adapter = this.adapter;
        if (adapter==null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }
    public BrandsAdapter adapter;

    public final Lazy brandsViewModel;
    public final Lazy pickersViewModel;
}
