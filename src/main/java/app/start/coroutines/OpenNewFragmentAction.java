package app.start.coroutines;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;

public final class OpenNewFragmentAction extends o.p.b.k_2 implements o.p.a.l_2<Boolean, o.l_2> {
    public OpenNewFragmentAction(StartFragment.f owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.f owner;

    @Override
    public o.l_2 e(Boolean aBoolean) {
        // Argument is ignored apart from unboxing; null throws NullPointerException.
        aBoolean.booleanValue();
        k.l.b.c0 fragmentManager = this.owner.outer.N();
        k.l.b.a transaction = new k.l.b.a(fragmentManager);
        transaction.h(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Replaces the current start-wizard page in flContainer with the sample-recipes page.
        transaction.g(R.id.flContainer, new AddSampleRecipesFragment());
        transaction.k();
        return o.l_2.a;
    }
}
