/*
 * Presenter for the new batch screen. It holds the preference store, the view, the recipe and
 * inventory models, and the recipe and batch being mixed. mixedClick hands the save work to a
 * coroutine, and updateMixedButton enables or disables the mix button based on the recipe's
 * amount.
 */
package app.presentation;

import android.view.View;
import android.widget.Button;

import com.taldarel.ejuicemasterdiy.R;
import app.model.EJuiceModel;
import app.model.InventoryModel;
import app.preferences.PreferenceStore;
import app.recipe.callbacks.ExportCallback;
import app.recipe.callbacks.FilterCallback;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.view.batch.NewBatchFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class NewBatchPresenter extends BasePresenter implements FilterCallback {
    /**
     * Saves the batch and, when updateInventory is on, takes its amounts out of the inventory.
     */
    public final void mixedClick(boolean updateInventory) {
        // The coroutine is launched in the presenter's scope on the main dispatcher, so it is a
        // child of the shared job and cancelAll stops it. The work itself is done in
        // MixedClickCoroutineKt.mixedClicked.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> MixedClickCoroutineKt.mixedClicked(coroutineScope, this, updateInventory, continuation));
    }

    public final void updateMixedButton() {
        EJuiceRecipe eJuiceRecipe = this.recipe;
        if (eJuiceRecipe != null) {
            // The button is enabled only for a positive amount: 0 ml or less disables it, while 10
            // ml enables it. When no recipe is set, the button is left as it was.
            boolean enabled = eJuiceRecipe.getAmountMl() > 0;
            // The view is cast to NewBatchFragment. When the fragment has no view or no btMixed
            // button, nothing changes.
            View rootView = ((NewBatchFragment) this.view).getView();
            if (rootView != null) {
                Button button = (MaterialButton) rootView.findViewById(R.id.btMixed);
                if (button != null) {
                    button.setEnabled(enabled);
                }
            }
        }
    }

    public NewBatchPresenter(PreferenceStore preferenceStore, ExportCallback exportCallback, EJuiceModel eJuiceModel, InventoryModel inventoryModel) {
        Intrinsics.checkNotNullParameter(preferenceStore, "preferenceManager");
        Intrinsics.checkNotNullParameter(exportCallback, "view");
        Intrinsics.checkNotNullParameter(eJuiceModel, "model");
        Intrinsics.checkNotNullParameter(inventoryModel, "inventoryModel");
        this.preferenceManager = preferenceStore;
        this.view = exportCallback;
        this.model = eJuiceModel;
        this.inventoryModel = inventoryModel;
    }

    public final PreferenceStore preferenceManager;
    public final ExportCallback view;
    public final EJuiceModel model;
    public final InventoryModel inventoryModel;

    public EJuiceRecipe recipe;

    public EJuiceBatch batch;
}
