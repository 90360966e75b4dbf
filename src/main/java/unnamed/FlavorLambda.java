package unnamed;

import android.os.Bundle;

import app.catalog.ui.DeleteUserFlavorJob;

import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorFragment;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorFragment$l;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel;

import o.p.a.l_2;
import o.p.b.k_2;

/**
 * A callback taking a Bundle. Both kinds start DeleteUserFlavorJob on the fragment's view model,
 * differing only in the boolean passed. holder must be a FlavorFragment$l.
 */
public final class FlavorLambda extends k_2 implements l_2<Bundle, o.l_2> {
    public final int kind;
    public final Object holder;

    @Override // o.p.a.l_2
    public final Object e(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                Bundle bundle = (Bundle) obj;
                FlavorFragment fragment = ((FlavorFragment$l) this.holder).this$0;
                int marker = FlavorFragment.classInitMarker;
                FlavorViewModel model = fragment.getViewModel();
                m.a.r.a.D(k.i.b.e.w(model), null, null, new DeleteUserFlavorJob(model, true, null), 3, null);
                return o.l_2.a;
            }
            // Kinds other than 0 and 1 throw NullPointerException.
            throw null;
        }
        Bundle bundle2 = (Bundle) obj;
        FlavorFragment fragment = ((FlavorFragment$l) this.holder).this$0;
        int marker = FlavorFragment.classInitMarker;
        FlavorViewModel model = fragment.getViewModel();
        // kind 0 passes false where kind 1 passes true.
        m.a.r.a.D(k.i.b.e.w(model), null, null, new DeleteUserFlavorJob(model, false, null), 3, null);
        return o.l_2.a;
    }

    public FlavorLambda(int kind, Object holder) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }
}
