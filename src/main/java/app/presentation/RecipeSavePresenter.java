/*
 * Presenter for the save recipe dialog. It keeps the name, id, recipe and categories being edited,
 * and uses them to turn the dialog's blue button on or off.
 */
package app.presentation;

import android.view.View;
import android.widget.Button;

import com.taldarel.ejuicemasterdiy.R;
import app.model.EJuiceModel;
import app.recipe.callbacks.ShareCallback;
import app.recipe.edit.SaveRecipeDialog;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final  class RecipeSavePresenter extends BasePresenter {
    // Enables the save button only once a non-empty name and an id are set.
    public final void updateSaveButton() {
        // When no recipe is set, the button is not touched at all.
        if (this.recipe != null) {
            String name = this.name;
            boolean z = false;
            if (name != null) {
                Intrinsics.checkNotNull(name);
                // For example, the name "Mango" with id 7 enables the button, while an empty name
                // or a null id disables it.
                if ((name.length() > 0) && this.id != null) {
                    z = true;
                }
            }
            // The view is cast to SaveRecipeDialog, and its dialogView must already be set, or the
            // null check below throws.
            SaveRecipeDialog saveRecipeDialog = (SaveRecipeDialog) this.view;
            View dialogView = saveRecipeDialog.dialogView;
            Intrinsics.checkNotNull(dialogView);
            Button button = (MaterialButton) dialogView.findViewById(R.id.buttonBlue);
            Intrinsics.checkNotNullExpressionValue(button, "dialogView!!.buttonBlue");
            button.setEnabled(z);
        }
    }

    public RecipeSavePresenter(EJuiceModel eJuiceModel, ShareCallback shareCallback) {
        Intrinsics.checkNotNullParameter(eJuiceModel, "model");
        Intrinsics.checkNotNullParameter(shareCallback, "view");
        this.model = eJuiceModel;
        this.view = shareCallback;
    }

    public final EJuiceModel model;
    public final ShareCallback view;

    /**
     * Name and id start null. The button reflects their values only when updateSaveButton runs.
     */
    public String name;

    public Long id;

    public EJuiceRecipe recipe;

    public List<EJuiceCategory> categories;
}
