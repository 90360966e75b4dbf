/*
 * Puts a name into the dialog's name field and moves the cursor to its end. The dialog view is
 * read through the callback's fragment. Each read throws when dialogView is not set, so this must
 * run after the dialog view exists.
 */
package app.category.ui;

import android.view.View;
import android.widget.EditText;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.category.EditCategoryFragment.NameCallback;

public final class SetNameTextLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final NameCallback owner;
    public SetNameTextLambda(NameCallback nameCallback) {
        super(1);
        this.owner = nameCallback;
    }

    @Override
    public kotlin.Unit invoke(String input) {
        String name = (String) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        View view = owner.fragment.dialogView;
        if (view == null) {
            // Throws UninitializedPropertyAccessException naming dialogView; the throw null after
            // it is never reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        ((EditText) view.findViewById(R.id.etName)).setText((CharSequence) name);
        view = owner.fragment.dialogView;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        ((EditText) view.findViewById(R.id.etName)).setSelection(name.length());
        return kotlin.Unit.INSTANCE;
    }
}
