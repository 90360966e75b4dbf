package app.category.ui;

import android.view.View;
import android.widget.EditText;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.category.EditCategoryFragment$NameCallback;

public final class SetNameTextLambda extends o.p.b.k_2 implements o.p.a.l_2<String, o.l_2> {
    public final EditCategoryFragment$NameCallback owner;
    public SetNameTextLambda(EditCategoryFragment$NameCallback nameCallback) {
        super(1);
        this.owner = nameCallback;
    }

    @Override
    public Object e(Object input) {
        String name = (String) input;
        o.p.b.j_2.e(name, "name");
        View view = owner.fragment.dialogView;
        // The dialog view must exist before a name can be set; if it is absent this throws.
        if (view == null) {
            o.p.b.j_2.j("dialogView");
            throw null;
        }
        ((EditText) view.findViewById(R.id.etName)).setText((CharSequence) name);
        view = owner.fragment.dialogView;
        if (view == null) {
            o.p.b.j_2.j("dialogView");
            throw null;
        }
        ((EditText) view.findViewById(R.id.etName)).setSelection(name.length());
        return o.l_2.a;
    }
}
