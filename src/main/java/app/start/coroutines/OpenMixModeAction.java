/*
 * StartFragment's mix-mode observer calls this function object. It swaps the start wizard's
 * flContainer page for a new MixModeFragment in the parent fragment manager of the owner's outer
 * fragment, using slide animations.
 */
package app.start.coroutines;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;

public final class OpenMixModeAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public OpenMixModeAction(StartFragment.MixModeObserver owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.MixModeObserver owner;

    // Show MixModeFragment
    @Override
    public kotlin.Unit invoke(Boolean aBoolean) {
        // Argument is ignored apart from unboxing; null throws NullPointerException.
        aBoolean.booleanValue();
        // getParentFragmentManager throws IllegalStateException once the outer fragment is no
        // longer attached to a fragment manager.
        androidx.fragment.app.FragmentManager fragmentManager = this.owner.outer.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Enter and exit animations slide right to left; the last two play on pop.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.flContainer, new MixModeFragment());
        // Not added to the back stack; commit schedules the swap instead of running it inside this
        // call.
        transaction.commit();
        return kotlin.Unit.INSTANCE;
    }
}
