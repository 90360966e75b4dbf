/*
 * Performs the one-time field injection of the main activity when its context first becomes
 * available.
 */
package app.ui;

import android.content.Context;

import com.taldarel.ejuicemasterdiy.view.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjectorAdapter implements OnContextAvailableListener{
	
	public final MainActivityBase activity;
	
	public ActivityInjectorAdapter(MainActivityBase activity) {
		this.activity = activity;
	}
	
	@Override
	public void onContextAvailable(Context context) {
		MainActivityBase activity = this.activity;
		// The flag is set before injecting, so a repeated callback on the same activity instance
		// does not inject twice; both casts require the activity to be a MainActivity.
		if (!activity.injected) {
			activity.injected = true;
			((MainActivityInjector) activity
					                        .generatedComponent()).inject((MainActivity) activity);
		}
		
	}
}
