package app.start.coroutines;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;

public final class OpenOtherFragmentAction extends o.p.b.k_2 implements o.p.a.l_2<Boolean, o.l_2> {
    public OpenOtherFragmentAction(StartFragment.g owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.g owner;

    @Override
    public o.l_2 e(Boolean aBoolean) {
        // Argument is ignored apart from unboxing; null throws NullPointerException.
        aBoolean.booleanValue();
        k.l.b.c0 fragmentManager = this.owner.outer.N();
        k.l.b.a transaction = new k.l.b.a(fragmentManager);
        transaction.h(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Replaces the current start-wizard page in flContainer with the theme chooser.
        transaction.g(R.id.flContainer, new ChooseThemeFragment());
        transaction.k();
        return o.l_2.a;
    }
}
