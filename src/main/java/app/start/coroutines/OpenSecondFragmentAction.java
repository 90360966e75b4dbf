package app.start.coroutines;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;

public final class OpenSecondFragmentAction extends o.p.b.k_2 implements o.p.a.l_2<Boolean, o.l_2> {
    public OpenSecondFragmentAction(StartFragment.d owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.d owner;

    // Show MixModeFragment
    @Override
    public o.l_2 e(Boolean aBoolean) {
        // Argument is ignored apart from unboxing; null throws NullPointerException.
        aBoolean.booleanValue();
        k.l.b.c0 fragmentManager = this.owner.outer.N();
        k.l.b.a transaction = new k.l.b.a(fragmentManager);
        // Enter and exit animations slide right to left; the last two play on pop.
        transaction.h(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.g(R.id.flContainer, new MixModeFragment());
        transaction.k();
        return o.l_2.a;
    }
}
