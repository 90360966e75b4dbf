/*
 * Turns a failure into an error event on the products view model. It uses the throwable's message,
 * or a fixed fallback text when the message is null.
 */
package app.product.hilt;

import app.icons.SingleEvent;

import com.taldarel.ejuicemasterdiy.view.product.ProductsViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ViewModelErrorLambda extends Lambda<Unit> implements Function1<Throwable, Unit> {
	public final ProductsViewModel viewModel;

	@Override
	public Unit invoke(Throwable it) {
		Throwable error = (Throwable) it;
		// A null throwable throws here, before the view model is touched.
		Intrinsics.checkNotNullParameter(error, "it");
		String message = error.getMessage();
		if (message == null) {
			message = "Unknown error";
		}
		viewModel.mutableError.setValue(new SingleEvent<>(message));
		return Unit.INSTANCE;
	}

	public ViewModelErrorLambda(ProductsViewModel model) {
		super(1);
		this.viewModel = model;
	}
}
