/*
 * Shows the mix rows of a recipe in a vertical list and lets callers start a recalculation. The
 * view model is resolved lazily through a ViewModelStoreProvider wrapping FragmentProvider(this),
 * so it lives in this fragment's own store. onCreateView binds the adapter and the mix-unit source
 * and listener to the layout, so those fields must be set before the view is created.
 * onViewCreated then subscribes to mixRows, and applyRecipe sends new input to the view model,
 * whose rows come back through that observer.
 */
package com.taldarel.ejuicemasterdiy.view.mixing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.component.SegmentButtonView;

import app.mixing.base.HiltMixingFragmentBase;
import app.mixing.base.MixingAdapter;
import app.settings.mix.MixUnitSegmentSource;
import app.settings.mix.MixUnitSelectionListener;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment showing the components of a recipe to mix.
 */
public final class MixingFragment extends HiltMixingFragmentBase {

    /**
     * The first getValue creates or fetches the MixingViewModel in this fragment's store, and
     * later calls return that same instance. The null factory producer means the default factory
     * is used.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MixingViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);

    public MixingAdapter adapter;
    public MixUnitSegmentSource mixModeAdapter;
    public MixUnitSelectionListener mixModeListener;

    public MixingFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // observing data
        ((MixingViewModel) viewModel$delegate.getValue()).mixRows.observe(getViewLifecycleOwner(), list -> {
            // Each emission replaces the adapter's whole list and redraws every row. Using the
            // view lifecycle owner stops these updates once the view is destroyed.
            adapter.components = list;
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Only forwards to the view model; the results reach the list solely through the mixRows
     * observer set in onViewCreated.
     */
    public final void applyRecipe(EJuiceRecipe recipe, boolean percentMode) {
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        ((MixingViewModel) viewModel$delegate.getValue()).recalculateMix(recipe, percentMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstaceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_mixing, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        ((RecyclerView) view.findViewById(R.id.rvRecipeComponents)).setAdapter(adapter);
        // The list is looked up a second time to set a vertical layout manager; the adapter field
        // must already be non-null for the rows to bind.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvRecipeComponents);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.rvRecipeComponents");
        // vertical list, not reversed
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));

        ((SegmentButtonView) view.findViewById(R.id.mixModeView)).setAdapter(mixModeAdapter);
        ((SegmentButtonView) view.findViewById(R.id.mixModeView)).setListener(mixModeListener);

        return view;
    }

        public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
