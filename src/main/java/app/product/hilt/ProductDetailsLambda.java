/*
 * Reacts to a product-details update on the products screen. If the details say the item is
 * already bought, it navigates to the purchased destination. Otherwise it stops the refresh
 * spinner, shows the product panel in place of the error panel, fills in the price and sets the
 * buy button's visibility. The owning fragment is held so that every call can look up its views
 * again.
 */
package app.product.hilt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.product.ProductsFragment;
import com.taldarel.ejuicemasterdiy.view.product.ProductsViewModel;
import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProductDetailsLambda extends Lambda<Unit> implements Function1<ProductsViewModel.SkuDetailsAndStatus, Unit> {
	/**
	 * Fragment whose view and navigation controller each invocation works on. No view references
	 * are kept between calls.
	 */
	public final ProductsFragment owner;

	@Override
	public Unit invoke(ProductsViewModel.SkuDetailsAndStatus details) {
		ProductsViewModel.SkuDetailsAndStatus details2 = (ProductsViewModel.SkuDetailsAndStatus) details;
		// A null argument throws here, before any navigation or view change.
		Intrinsics.checkNotNullParameter(details2, "details");
		Fragment fragment = owner;
		// A bought product skips every view update below and only navigates away.
		if (details2.bought) {
			// Already purchased: go straight to the purchased screen
			Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
			NavController navController = NavHostFragment.findNavController(fragment);
			Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
			// Navigates with an empty argument bundle and no navigation options.
			navController.navigate(R.id.action_toPurchased, new Bundle(), null);
		} else {
			// Each step calls getView() again and tolerates null. If the fragment has no view at
			// that moment, or the child id is absent, that update is skipped instead of throwing.
			View fv = fragment.getView();
			if (fv != null) {
				SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)fv.findViewById(R.id.refreshLayout);
				if (refreshLayout != null) {
					refreshLayout.setRefreshing(false);
				}
			}
			View fv2 = fragment.getView();
			if (fv2 != null) {
				LinearLayout productLayout = (LinearLayout)fv2.findViewById(R.id.llProduct);
				if (productLayout != null) {
					productLayout.setVisibility(View.VISIBLE);
				}
			}
			View fv3 = fragment.getView();
			if (fv3 != null) {
				LinearLayout errorLayout = (LinearLayout)fv3.findViewById(R.id.llError);
				if (errorLayout != null) {
					errorLayout.setVisibility(View.GONE);
				}
			}
			View fv5 = fragment.getView();
			if (fv5 != null) {
				TextView priceText = (TextView)fv5.findViewById(R.id.tvPrice);
				if (priceText != null) {
					// The text comes straight from the SKU details' price getter, with no
					// formatting applied here.
					priceText.setText(details2.skuDetails.getPrice());
				}
			}
			View fv6 = fragment.getView();
			if (fv6 != null) {
				MaterialButton buyButton = (MaterialButton)fv6.findViewById(R.id.btBuy);
				if (buyButton != null) {
					buyButton.setVisibility(details2.bought ? View.GONE : View.VISIBLE);
				}
			}
		}
		return Unit.INSTANCE;
	}

	public ProductDetailsLambda(ProductsFragment owner) {
		super(1);
		this.owner = owner;
	}
}
