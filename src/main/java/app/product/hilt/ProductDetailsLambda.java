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

import k.l.b.m_2;

import o.p.a.l_2;

/**
 * Renders product details, or routes to the purchased screen once the item is owned.
 */
public final class ProductDetailsLambda extends o.p.b.k_2 implements l_2<ProductsViewModel.SkuDetailsAndStatus, o.l_2> {
	public final ProductsFragment.DetailsObserver owner;

	@Override
	public Object e(Object details) {
		ProductsViewModel.SkuDetailsAndStatus details2 = (ProductsViewModel.SkuDetailsAndStatus) details;
		o.p.b.j_2.e(details2, "details");
		m_2 fragment = owner.this$0;
		// A purchased item skips the price UI and navigates away, so the views below are only
		// updated for unbought items.
		if (details2.bought) {
			// Already purchased: go straight to the purchased screen
			o.p.b.j_2.f(fragment, "$this$findNavController");
			NavController navController = NavHostFragment.l1(fragment);
			o.p.b.j_2.b(navController, "NavHostFragment.findNavController(this)");
			// An empty bundle is passed because the destination needs no arguments.
			navController.g(R.id.action_toPurchased, new Bundle(), null);
		} else {
			// Each view update checks for a null root or child, so an update arriving after the
			// view is gone does nothing.
			View fv = fragment.K;
			if (fv != null) {
				SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)fv.findViewById(R.id.refreshLayout);
				if (refreshLayout != null) {
					refreshLayout.setRefreshing(false);
				}
			}
			View fv2 = fragment.K;
			if (fv2 != null) {
				LinearLayout productLayout = (LinearLayout)fv2.findViewById(R.id.llProduct);
				if (productLayout != null) {
					productLayout.setVisibility(View.VISIBLE);
				}
			}
			View fv3 = fragment.K;
			if (fv3 != null) {
				LinearLayout errorLayout = (LinearLayout)fv3.findViewById(R.id.llError);
				if (errorLayout != null) {
					errorLayout.setVisibility(View.GONE);
				}
			}
			View fv5 = fragment.K;
			if (fv5 != null) {
				TextView priceText = (TextView)fv5.findViewById(R.id.tvPrice);
				if (priceText != null) {
					// Shows the raw "price" field, or an empty string when it is absent.
					priceText.setText(details2.skuDetails.b.optString("price"));
				}
			}
			View fv6 = fragment.K;
			if (fv6 != null) {
				MaterialButton buyButton = (MaterialButton)fv6.findViewById(R.id.btBuy);
				if (buyButton != null) {
					// Inside this branch bought is always false, so the button is always made
					// visible.
					buyButton.setVisibility(details2.bought ? View.GONE : View.VISIBLE);
				}
			}
		}
		return o.l_2.a;
	}

	public ProductDetailsLambda(ProductsFragment.DetailsObserver owner) {
		super(1);
		this.owner = owner;
	}
}
