/*
 * No-op callback for ads SDK initialization; the reported status is ignored.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyAdListener implements OnInitializationCompleteListener{
	/**
	 * Shared stateless instance; reuse it rather than constructing new ones.
	 */
	public static final EmptyAdListener INSTANCE = new EmptyAdListener();
	
	@Override
	public final void onInitializationComplete(InitializationStatus status) {
	}
}
