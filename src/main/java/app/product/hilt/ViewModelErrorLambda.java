package app.product.hilt;

import app.icons.SingleEvent;

import com.taldarel.ejuicemasterdiy.view.product.ProductsViewModel;

import o.p.a.l_2;

/**
 * Turns any throwable into a one-time error event for the view.
 */
public final class ViewModelErrorLambda extends o.p.b.k_2 implements l_2<Throwable, o.l_2> {
	public final ProductsViewModel viewModel;

	@Override
	public Object e(Object it) {
		Throwable error = (Throwable) it;
		o.p.b.j_2.e(error, "it");
		String message = error.getMessage();
		// A throwable with no message still produces a displayable error text.
		if (message == null) {
			message = "Unknown error";
		}
		viewModel.mutableError.j(new SingleEvent<>(message));
		return o.l_2.a;
	}

	public ViewModelErrorLambda(ProductsViewModel model) {
		super(1);
		this.viewModel = model;
	}
}
