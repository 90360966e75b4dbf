package app.start.coroutines;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;

// Show Welcome Fragment
public final class OpenFirstFragmentAction extends o.p.b.k_2 implements o.p.a.l_2<Boolean, o.l_2> {
    public OpenFirstFragmentAction(StartFragment.c owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.c owner;

    // Show Welcome Fragment
    @Override
    public o.l_2 e(Boolean aBoolean) {
        // Result is ignored; the call only unboxes, so a null argument throws
        // NullPointerException.
        aBoolean.booleanValue();
        k.l.b.c0 fragmentManager = this.owner.outer.N();
        k.l.b.a transaction = new k.l.b.a(fragmentManager);
        // Replaces whatever is in flContainer, with no transition animations, unlike the other
        // start actions.
        transaction.g(R.id.flContainer, new WelcomeFragment());
        transaction.k();
        return o.l_2.a;
    }
}
