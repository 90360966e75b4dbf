/*
 * Shows the More menu as a list whose adapter reports taps back through the MoreListener
 * callbacks, each of which opens another screen. onCreateView needs premiumBought to be set
 * beforehand and builds the adapter from it. It then subscribes to the store's state stream on the
 * main thread, so the adapter's premium flag and the list layout refresh whenever the ads-removed
 * state changes. The subscription is kept and disposed in onDestroyView, which ties it to the
 * view's lifetime. An added options-menu entry leads to the development screen.
 */
package com.taldarel.ejuicemasterdiy.view.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import app.icons.RemoveAdsStore;
import d.a.a.a.more.MoreAdapter;
import d.a.a.a.more.MoreFragmentBase;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.product.ProductsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

public final class MoreFragment extends MoreFragmentBase implements MoreAdapter.MoreListener {

    /**
     * Set in onCreateView and disposed in onDestroyView; each new onCreateView overwrites it with
     * a fresh subscription.
     */
    public Disposable subscription;
    /**
     * Must be assigned before onCreateView, which throws an uninitialized-property exception when
     * it is null.
     */
    public RemoveAdsStore premiumBought;
    /**
     * Rebuilt on every onCreateView; the subscription callback reads this field and not a captured
     * copy, so it always updates the current adapter.
     */
    public MoreAdapter moreAdapter;

        public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Runs on each resume, so returning from a child screen restores the More title.
        activity.setTitle(requireContext().getString(R.string.nav_more));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The item takes the navigation action's id directly, which is what onOptionsItemSelected
        // compares against; no menu resource is inflated.
        menu.add(Menu.NONE, R.id.action_toDevelopment, Menu.NONE, R.string.label_development);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.action_toDevelopment) {
            NavHostFragment.findNavController(this).navigate(R.id.action_toDevelopment);
        }
        // Returns true for every item, including ones not handled here, which marks them all as
        // consumed.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        RemoveAdsStore removeAdsStore = this.premiumBought;
        if (removeAdsStore == null) {
            // Throws before any adapter is built; that call always throws, so the throw null after
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("premiumBought");
            throw null;
        }
        this.moreAdapter = new MoreAdapter(context, removeAdsStore, this);

        Intrinsics.checkNotNullExpressionValue(view, "view");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvMore);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.rvMore");
        recyclerView.setAdapter(this.moreAdapter);

        MoreAdapter moreAdapter = this.moreAdapter;
        if (moreAdapter != null) {
            // premium is the inverse of isAdsRemoved(): if isAdsRemoved() returns true, premium
            // becomes false, and the other way round.
            moreAdapter.premium = !moreAdapter.premiumBought.isAdsRemoved();
            moreAdapter.notifyDataSetChanged();
        }

        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.rvMore);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "view.rvMore");
        // The layout manager is set after the adapter; scheduleLayoutAnimation then plays the
        // list's layout animation on the next layout pass.
        recyclerView2.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        ((RecyclerView) view.findViewById(R.id.rvMore)).scheduleLayoutAnimation();

        RemoveAdsStore removeAdsStore2 = this.premiumBought;
        if (removeAdsStore2 != null) {
            // observeOn moves each emission to the main thread, because the callback touches
            // views. The emitted Boolean is ignored and isAdsRemoved() is read again.
            this.subscription = removeAdsStore2.state.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean value) {
                            // update premium purchase
                            MoreAdapter currentAdapter = MoreFragment.this.moreAdapter;
                            if (currentAdapter != null) {
                                currentAdapter.premium = !currentAdapter.premiumBought.isAdsRemoved();
                                currentAdapter.notifyDataSetChanged();
                            }

                            // update view
                            View layoutView = view;
                            Intrinsics.checkNotNullExpressionValue(layoutView, "view");
                            RecyclerView list = (RecyclerView) layoutView.findViewById(R.id.rvMore);
                            Intrinsics.checkNotNullExpressionValue(list, "view.rvMore");
                            // A new layout manager is set on every emission, so the list is laid
                            // out from scratch before the animation is scheduled again.
                            list.setLayoutManager(new LinearLayoutManager(MoreFragment.this.getActivity()));
                            View animatedView = view;
                            Intrinsics.checkNotNullExpressionValue(animatedView, "view");
                            ((RecyclerView) animatedView.findViewById(R.id.rvMore)).scheduleLayoutAnimation();
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

            // Reached only when premiumBought is non-null; otherwise the same
            // uninitialized-property exception below is thrown.
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("premiumBought");
        throw null;
    }

    @Override
    public void onPremiumClick() {
        // The products screen opens as a separate activity, not as a navigation destination.
        startActivity(new Intent(requireContext(), ProductsActivity.class));
    }

    @Override
    public void onCatalogClick() {
        NavController findNavController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigate(R.id.action_toFlavorsCatalog, new Bundle(), null);
    }

    @Override
    public void onBackupClick() {
        NavController findNavController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigate(R.id.action_toBackupRestore, new Bundle(), null);
    }

    @Override
    public void onSettingsClick() {
        NavController findNavController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigate(R.id.action_toSettings, new Bundle(), null);
    }

    @Override
    public void onWhatsNewClick() {
        NavController findNavController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStartWizard", false);
        // isStartWizard set to false is the only argument any of these callbacks pass; the other
        // callbacks send empty bundles.
        findNavController.navigate(R.id.action_toWhatsNew, bundle, null);
    }

    @Override
    public void onWizardClick() {
        NavController findNavController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigate(R.id.action_toFlavorWizard, new Bundle(), null);
    }

    @Override
    public void onAboutClick() {
        NavController findNavController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigate(R.id.action_toAbout, new Bundle(), null);
    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops state emissions from touching the old view. The field stays
        // non-null afterward, so a repeated call disposes again, which Disposable allows.
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }

        super.onDestroyView();
    }
}
