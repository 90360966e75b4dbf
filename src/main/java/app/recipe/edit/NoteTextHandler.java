/*
 * Writes a note string into the notes field of a fragment's view. A note that would leave the
 * field empty is skipped, and nothing happens when the view is absent.
 */
package app.recipe.edit;

import android.view.View;
import android.widget.EditText;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class NoteTextHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final RecipeFragment $holder;

    public NoteTextHandler(RecipeFragment recipeFragment) {
        super(1);
        this.$holder = recipeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        showNote(str);
        return Unit.INSTANCE;
    }

    // Only non-blank notes are written into the notes field
    public final void showNote(String note) {
        EditText editText;
        Intrinsics.checkNotNullParameter(note, "note");
        // The length check rejects the empty string. isBlank also rejects whitespace-only text
        // such as "  ". In either case the field keeps whatever text it already had, so a blank
        // note never clears it.
        if (note.length() > 0) {
            if (!StringsKt.isBlank(note)) {
                View view = this.$holder.getView();
                // With no view or no etNotes field in the layout, the call does nothing.
                if (view != null && (editText = (EditText) view.findViewById(R.id.etNotes)) != null) {
                    editText.setText(note);
                }
            }
        }
    }
}
