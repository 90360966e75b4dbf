/*
 * Function object for StartFragment's welcome observer. It replaces the flContainer page of the
 * outer fragment's parent manager with a new WelcomeFragment and uses the Boolean only as a
 * non-null check.
 */
package app.start.coroutines;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;

// Show Welcome Fragment
public final class OpenWelcomeAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public OpenWelcomeAction(StartFragment.WelcomeObserver owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.WelcomeObserver owner;

    // Show Welcome Fragment
    @Override
    public kotlin.Unit invoke(Boolean aBoolean) {
        // Result is ignored; the call only unboxes, so a null argument throws
        // NullPointerException.
        aBoolean.booleanValue();
        // Throws IllegalStateException if the outer fragment is not attached to a fragment
        // manager.
        androidx.fragment.app.FragmentManager fragmentManager = this.owner.outer.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces whatever is in flContainer, with no transition animations, unlike the other
        // start actions.
        transaction.replace(R.id.flContainer, new WelcomeFragment());
        // The commit runs asynchronously and adds no back stack entry; calling it after state is
        // saved throws IllegalStateException.
        transaction.commit();
        return kotlin.Unit.INSTANCE;
    }
}
