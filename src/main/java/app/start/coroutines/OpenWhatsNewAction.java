package app.start.coroutines;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;
import com.taldarel.ejuicemasterdiy.view.start.WhatsNewFragment;

public final class OpenWhatsNewAction extends o.p.b.k_2 implements o.p.a.l_2<Boolean, o.l_2> {
    public OpenWhatsNewAction(StartFragment.i owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.i owner;

    @Override
    public o.l_2 e(Boolean aBoolean) {
        aBoolean.booleanValue();
        // true marks this What's New screen as shown inside the start wizard.
        WhatsNewFragmentArgs whatsNewFragmentArgs = new WhatsNewFragmentArgs(true);
        WhatsNewFragment whatsNewFragment = new WhatsNewFragment();
        Bundle bundle = new Bundle();
        // Key must match the one WhatsNewFragment reads its argument from.
        bundle.putBoolean("isStartWizard", whatsNewFragmentArgs.isStartWizard);
        // Arguments must be set before the transaction adds the fragment.
        whatsNewFragment.c1(bundle);
        k.l.b.c0 fragmentManager = this.owner.outer.N();
        k.l.b.a transaction = new k.l.b.a(fragmentManager);
        transaction.h(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.g(R.id.flContainer, whatsNewFragment);
        transaction.k();
        return o.l_2.a;
    }
}
