package app.product.hilt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.product.ProductsFragment;

import k.l.b.m_2;

import o.p.a.l_2;

/**
 * Shows an error message: it stops the refresh spinner, hides the product section, and shows the
 * error section with the text.
 */
public final class ShowErrorLambda extends o.p.b.k_2 implements l_2<String, o.l_2> {
	public final ProductsFragment.ErrorObserver owner;

	@Override
	public Object e(Object error) {
		String message = (String) error;
		o.p.b.j_2.e(message, "error");
		m_2 fragment = owner.this$0;
		// Each step re-reads the root view and skips itself when the view or a child is missing,
		// so a late error after the view is destroyed changes nothing.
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
				productLayout.setVisibility(View.GONE);
			}
		}
		View fv3 = fragment.K;
		if (fv3 != null) {
			LinearLayout errorLayout = (LinearLayout)fv3.findViewById(R.id.llError);
			if (errorLayout != null) {
				errorLayout.setVisibility(View.VISIBLE);
			}
		}
		View fv4 = fragment.K;
		if (fv4 != null) {
			// The text view is looked up inside the error layout, not across the whole fragment
			// view.
			View errorLayout = (LinearLayout)fv4.findViewById(R.id.llError);
			if (errorLayout != null) {
				TextView errorText = (TextView)errorLayout.findViewById(R.id.tvError);
				if (errorText != null) {
					errorText.setText(message);
				}
			}
		}
		return o.l_2.a;
	}

	public ShowErrorLambda(ProductsFragment.ErrorObserver owner) {
		super(1);
		this.owner = owner;
	}
}
