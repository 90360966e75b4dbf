/*
 * Error consumer for the main activity: any error it receives triggers a refresh of the
 * ads-removed state rather than setting that state directly.
 */
package app.ui;

import com.taldarel.ejuicemasterdiy.view.MainActivity;

import io.reactivex.functions.Consumer;

public final class ErrorObserver<T> implements Consumer{
	public final MainActivity activity;
	
	public ErrorObserver(MainActivity mainActivity) {
		super();
		this.activity = mainActivity;
	}
	
	@Override
	public void accept(Object o) {
		Throwable throwable = (Throwable) o;
		activity.getAdsRemoveBoughtSubject().refresh();
	}
}
