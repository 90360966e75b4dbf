package app.start.coroutines;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;

public final class OpenRecipesAction extends o.p.b.k_2 implements o.p.a.l_2<Boolean, o.l_2> {
    public OpenRecipesAction(StartFragment.j owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.j owner;

    @Override
    public o.l_2 e(Boolean aBoolean) {
        aBoolean.booleanValue();
        // Navigates through the navigation graph action rather than a manual transaction, with
        // empty arguments and no nav options.
        k.o.i0.a.h(this.owner.outer).g(R.id.action_toRecipes, new Bundle(), null);
        return o.l_2.a;
    }
}
