/*
 * A one-argument Kotlin function object that restarts the app's main screen: it finishes the owner
 * fragment's host activity, then starts a new MainActivity.
 */
package app.start.coroutines;

import android.app.Activity;
import android.content.Intent;

import com.taldarel.ejuicemasterdiy.view.MainActivity;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;

public final class RestartMainActivityAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public RestartMainActivityAction(StartFragment.ThemeChosenObserver owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.ThemeChosenObserver owner;

    @Override
    public kotlin.Unit invoke(Boolean aBoolean) {
        // The flag is only unboxed and its value is ignored, so a null argument throws here.
        aBoolean.booleanValue();
        // Each step reads getActivity() again and is skipped when the fragment has no host
        // activity, so a detached fragment neither finishes nor starts anything.
        Activity activity = this.owner.outer.getActivity();
        if (activity != null) {
            activity.finish();
        }
        Activity activity2 = this.owner.outer.getActivity();
        if (activity2 != null) {
            // The intent targets MainActivity explicitly, so the activity that was just finished
            // is relaunched as a new instance.
            Intent intent = new Intent(owner.outer.getActivity(), MainActivity.class);
            activity2.startActivity(intent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
