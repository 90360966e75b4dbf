/*
 * Switches the products screen to its error state. It stops the refresh spinner, hides the product
 * panel, shows the error panel and writes the message into that panel's text view. Each step
 * fetches the fragment view again and silently skips when the view or the target child is missing.
 */
package app.product.hilt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.product.ProductsFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowErrorLambda extends Lambda<Unit> implements Function1<String, Unit> {
	public final ProductsFragment owner;

	@Override
	public Unit invoke(String error) {
		String message = (String) error;
		// A null message throws here, before any view is changed.
		Intrinsics.checkNotNullParameter(message, "error");
		Fragment fragment = owner;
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
				productLayout.setVisibility(View.GONE);
			}
		}
		View fv3 = fragment.getView();
		if (fv3 != null) {
			LinearLayout errorLayout = (LinearLayout)fv3.findViewById(R.id.llError);
			if (errorLayout != null) {
				errorLayout.setVisibility(View.VISIBLE);
			}
		}
		View fv4 = fragment.getView();
		if (fv4 != null) {
			// The text view is searched for inside the error panel only, so it has to be a
			// descendant of that panel to be found.
			View errorLayout = (LinearLayout)fv4.findViewById(R.id.llError);
			if (errorLayout != null) {
				TextView errorText = (TextView)errorLayout.findViewById(R.id.tvError);
				if (errorText != null) {
					errorText.setText(message);
				}
			}
		}
		return Unit.INSTANCE;
	}

	public ShowErrorLambda(ProductsFragment owner) {
		super(1);
		this.owner = owner;
	}
}
