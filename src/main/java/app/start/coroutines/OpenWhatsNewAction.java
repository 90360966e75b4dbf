/*
 * A one-argument Kotlin function object that replaces the container content of the owner's outer
 * fragment with a new WhatsNewFragment marked as the start wizard, using slide animations.
 */
package app.start.coroutines;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;
import com.taldarel.ejuicemasterdiy.view.start.WhatsNewFragment;

public final class OpenWhatsNewAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public OpenWhatsNewAction(StartFragment.WhatsNewObserver owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.WhatsNewObserver owner;

    @Override
    public kotlin.Unit invoke(Boolean aBoolean) {
        // The flag is only unboxed and its value is ignored, so a null argument throws here.
        aBoolean.booleanValue();
        WhatsNewFragmentArgs whatsNewFragmentArgs = new WhatsNewFragmentArgs(true);
        WhatsNewFragment whatsNewFragment = new WhatsNewFragment();
        Bundle bundle = new Bundle();
        // Only the isStartWizard value from the args object is copied into the bundle, under the
        // key "isStartWizard".
        bundle.putBoolean("isStartWizard", whatsNewFragmentArgs.isStartWizard);
        whatsNewFragment.setArguments(bundle);
        androidx.fragment.app.FragmentManager fragmentManager = this.owner.outer.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Enter and exit slide animations for this transaction, then the reverse pair that plays
        // when it is popped from the back stack.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Replace removes whatever fragment currently sits in flContainer; commit() schedules the
        // transaction rather than running it at once.
        transaction.replace(R.id.flContainer, whatsNewFragment);
        transaction.commit();
        return kotlin.Unit.INSTANCE;
    }
}
