/*
 * Maps a purchase verification result to the main activity's ads-removed state.
 */
package app.ui;

import com.taldarel.ejuicemasterdiy.view.MainActivity;

import app.billing.PurchaseVerifier;

import io.reactivex.functions.Consumer;

public final class RatingStateObserver<T> implements Consumer{
	public final MainActivity activity;
	
	public RatingStateObserver(MainActivity mainActivity) {
		super();
		this.activity = mainActivity;
	}
	
	@Override
	public void accept(Object o) {
		PurchaseVerifier.VerificationResult t = (PurchaseVerifier.VerificationResult) o;
		// A valid purchase removes ads, an invalid one restores them, and an unverifiable state
		// asks for a refresh. Any other result, or null, leaves the state untouched.
		if (t instanceof PurchaseVerifier.VerificationResult.HasValidPurchase) {
			activity.getAdsRemoveBoughtSubject().setAdsRemoved(true);
		} else if (t instanceof PurchaseVerifier.VerificationResult.HasInvalidPurchase) {
			activity.getAdsRemoveBoughtSubject().setAdsRemoved(false);
		} else if (t instanceof PurchaseVerifier.VerificationResult.CannotVerifyPurchaseState) {
			activity.getAdsRemoveBoughtSubject().refresh();
		}
	}
}
