/*
 * Function object for StartFragment's sample-recipes observer. On any non-null Boolean it opens
 * AddSampleRecipesFragment in flContainer of the outer fragment's parent manager, sliding it in
 * from the right.
 */
package app.start.coroutines;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;

public final class OpenSampleRecipesAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public OpenSampleRecipesAction(StartFragment.SampleRecipesObserver owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.SampleRecipesObserver owner;

    @Override
    public kotlin.Unit invoke(Boolean aBoolean) {
        // Argument is ignored apart from unboxing; null throws NullPointerException.
        aBoolean.booleanValue();
        androidx.fragment.app.FragmentManager fragmentManager = this.owner.outer.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Replaces the current start-wizard page in flContainer with the sample-recipes page.
        transaction.replace(R.id.flContainer, new AddSampleRecipesFragment());
        // The replace runs later, not inside this call, and no back stack entry is added;
        // committing after state is saved throws IllegalStateException.
        transaction.commit();
        return kotlin.Unit.INSTANCE;
    }
}
