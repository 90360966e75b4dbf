/*
 * Drives a dialog that changes the stored amount of one inventory item. Once item, amountInput,
 * isAdding and unitMultiplier are set, refreshPreview turns them into a current-stock message, a
 * preview of the change and the state of the confirm and remove buttons, and pushes each to its
 * own LiveEvent. calculateAmountMl converts the typed text into millilitres for that preview.
 * NewAmountCalculation carries the preview text with an error flag that disables confirming.
 * updateInventory and deleteItem pass this whole view model to coroutine tasks launched in its
 * viewModelScope, and Button and NewAmountCalculation are immutable value holders with field-wise
 * equality.
 */
package com.taldarel.ejuicemasterdiy.view.inventory;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import app.ui.base.RxViewModel;
import app.model.InventoryModel;
import app.icons.UnitConverter;
import common.liveevent.LiveEvent;

import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import app.inventory.callbacks.DeleteItemTaskKt;
import app.inventory.callbacks.UpdateInventoryTaskKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import common.util.StringFormatHelper;

public final class InventoryItemViewModel extends RxViewModel {

    public final LiveEvent<Integer> calculatedAmount;
    public final LiveEvent<String> titleText;
    public final LiveEvent<String> subtitleText;
    public final LiveEvent<String> itemNameText;
    public final LiveEvent<String> amountText;
    public final LiveEvent<String> messageEvent;
    public final LiveEvent<NewAmountCalculation> newAmountCalculation;
    public final LiveEvent<Button> confirmButton;
    public final LiveEvent<Button> removeButton;
    public final LiveEvent<Unit> dismissEvent;
    public final LiveEvent<Unit> saveEvent;
    public final LiveEvent<Unit> deleteEvent;
    public final InventoryModel model;
    /**
     * Must be assigned before refreshPreview runs; while it is null, every read in refreshPreview
     * throws an uninitialized-property exception naming "item".
     */
    public InventoryItem item;
    /**
     * Scales the number parsed from amountInput in calculateAmountMl; as an int field it starts at
     * 0, so until it is set every recognized input previews as 0 ml.
     */
    public int unitMultiplier;
    /**
     * Raw text typed by the user, including its unit; it starts as "10 ml".
     */
    public String amountInput;
    /**
     * Chooses between the add and remove branches of the preview; it starts as true.
     */
    public boolean isAdding;

    public InventoryItemViewModel(InventoryModel model) {
        this.model = model;
        this.calculatedAmount = new LiveEvent<>();
        this.titleText = new LiveEvent<>();
        this.subtitleText = new LiveEvent<>();
        this.itemNameText = new LiveEvent<>();
        this.amountText = new LiveEvent<>();
        this.messageEvent = new LiveEvent<>();
        this.newAmountCalculation = new LiveEvent<>();
        this.confirmButton = new LiveEvent<>();
        this.removeButton = new LiveEvent<>();
        this.dismissEvent = new LiveEvent<>();
        this.saveEvent = new LiveEvent<>();
        this.deleteEvent = new LiveEvent<>();
        this.amountInput = "10 ml";
        this.isAdding = true;
    }

    /**
     * Recomputes all four preview events from the current field values; call it again after
     * changing item, amountInput, isAdding or unitMultiplier, since assigning those public fields
     * does not trigger it.
     */
    public final void refreshPreview() {
        String str;
        LiveEvent<String> mutableValue = messageEvent;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        // A stored amount of 0 or less is reported as the item not being in the inventory yet.
        if (item.getAmountMl() > 0) {
            StringBuilder builder = StringFormatHelper.newBuilder("You have ");
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            builder.append(item.getAmountMl());
            builder.append(" ml of ");
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            builder.append(item.getName());
            builder.append(" already in your inventory.");
            str = builder.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            builder.append(item.getName());
            builder.append(" is not in your inventory yet.");
            str = builder.toString();
        }
        mutableValue.setValue(str);
        // Null means the unit was not recognized; the branches below are tested in the order null,
        // zero, adding, removing, and each error case marks the calculation so that confirming is
        // disabled.
        Integer calculateAmountMl = calculateAmountMl();
        NewAmountCalculation calculation;
        if (calculateAmountMl == null) {
            String message = StringFormatHelper.appendAndBuild(StringFormatHelper.newBuilder("This unit of measurement ("), amountInput, ") was not recognized. ", "Please use an amount of ml or L such as \"10 ml\".");
            calculation = new NewAmountCalculation(message, true);
        } else if (calculateAmountMl.intValue() == 0) {
            calculation = new NewAmountCalculation("You are not adding nor removing anything.", true);
        } else if (isAdding) {
            StringBuilder builder = new StringBuilder();
            builder.append("You are adding ");
            builder.append(calculateAmountMl);
            builder.append(" ml of ");
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            builder.append(item.getName());
            builder.append(" to your inventory.\n");
            builder.append("After confirming you will have ");
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            // Projected total, e.g. 20 ml stored plus 10 ml added shows 30 ml; no upper bound is
            // applied.
            builder.append(item.getAmountMl() + calculateAmountMl.intValue());
            builder.append(" ml.");
            calculation = new NewAmountCalculation(builder.toString(), false);
        } else {
            int i = -1;
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            // The remaining stock picks the removal text: with 30 ml stored, removing 10 leaves 20
            // (plain message), removing 30 leaves 0 (item will be removed), and removing 40 leaves
            // -10 (error).
            int amountMl = item.getAmountMl() - calculateAmountMl.intValue();
            // i stays -1 only while the remainder is positive, so the i != 0 test below selects
            // the plain removal message.
            if (amountMl <= 0) {
                i = 0;
            }
            if (i != 0) {
                StringBuilder builder = new StringBuilder();
                builder.append("You are removing ");
                builder.append(calculateAmountMl);
                builder.append(" ml of ");
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                builder.append(item.getName());
                builder.append(" from your inventory.\n");
                builder.append("After confirming you will have ");
                builder.append(amountMl);
                builder.append(" ml.");
                calculation = new NewAmountCalculation(builder.toString(), false);
            } else if (amountMl == 0) {
                StringBuilder builder = new StringBuilder();
                builder.append("You are removing ");
                builder.append(calculateAmountMl);
                builder.append(" ml of ");
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                builder.append(item.getName());
                builder.append(" from your inventory.\n");
                builder.append("After confirming ");
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                builder.append(item.getName());
                builder.append(" will be removed from your inventory.");
                calculation = new NewAmountCalculation(builder.toString(), false);
            } else {
                calculation = new NewAmountCalculation("You cannot remove " + calculateAmountMl + " ml because this is more than what you currently have in your inventory.", true);
            }
        }
        newAmountCalculation.setValue(calculation);
        // Confirm is always visible but is enabled only for a non-error preview.
        if (calculation.isError) {
            confirmButton.setValue(new Button(R.string.btn_confirm, false, true));
        } else {
            confirmButton.setValue(new Button(R.string.btn_confirm, true, true));
        }
        LiveEvent<Button> mutableValue2 = removeButton;
        int i2 = R.string.btn_remove_from_inventory;
        // Remove is always enabled and is shown only when item.hasPrimaryKey() returns true.
        if (item != null) {
            mutableValue2.setValue(new Button(i2, true, item.hasPrimaryKey()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

    /**
     * Stores the typed change (UpdateInventoryTask); the free item limit applies to a new item.
     */
    public final void updateInventory() {
        // Launched with DEFAULT start in viewModelScope, so this returns at once and the task is
        // cancelled if the view model is cleared first; the task receives this whole view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateInventoryTaskKt.updateInventory(this, continuation));
    }

    /**
     * Removes the item from the inventory (DeleteItemTask), then dismisses.
     */
    public final void deleteItem() {
        // Same launch pattern as updateInventory: returns immediately, and the task runs in
        // viewModelScope with this view model as its input.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DeleteItemTaskKt.deleteItem(this, continuation));
    }

    // Returns null when the unit of the typed amount is not recognized.
    public final Integer calculateAmountMl() {
        // A null from parseAmount is passed straight through; a parsed 10 with unitMultiplier 1
        // yields 10, while with 0 it yields 0, which refreshPreview reports as nothing to add or
        // remove.
        Integer parseAmount = UnitConverter.parseAmount(amountInput);
        if (parseAmount != null) {
            return Integer.valueOf(parseAmount.intValue() * unitMultiplier);
        }
        return null;
    }

    /**
     * UI state for one button: a string resource id plus enabled and visible flags.
     */
    public static final class Button {
        public final int text;
        public final boolean enabled;
        public final boolean visible;

        public Button(int text, boolean enabled, boolean visible) {
            this.text = text;
            this.enabled = enabled;
            this.visible = visible;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Button) {
                    Button button = (Button) obj;
                    return this.text == button.text && this.enabled == button.enabled && this.visible == button.visible;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds text, enabled and visible with factor 31, each flag counting as 1 when true;
            // e.g. enabled true and visible false gives 961*text + 31.
            int i = this.text * 31;
            boolean z = this.enabled;
            int i2 = 1;
            int i3 = (i + (z ? 1 : 0)) * 31;
            boolean z3 = this.visible;
            if (!z3) {
                i2 = z3 ? 1 : 0;
            }
            return i3 + i2;
        }

        @Override
        public String toString() {
            StringBuilder builder = StringFormatHelper.newBuilder("Button(text=");
            builder.append(this.text);
            builder.append(", enabled=");
            builder.append(this.enabled);
            builder.append(", visible=");
            builder.append(this.visible);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Preview text for the amount change; isError marks the cases that must block confirmation.
     */
    public static final class NewAmountCalculation {
        public final String text;
        public final boolean isError;

        public NewAmountCalculation(String text, boolean isError) {
            // Rejects a null text at construction, so text cannot be null afterwards.
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.isError = isError;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof NewAmountCalculation) {
                    NewAmountCalculation newAmountCalculation = (NewAmountCalculation) obj;
                    if (Intrinsics.areEqual(this.text, newAmountCalculation.text) && this.isError == newAmountCalculation.isError) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.text;
            // The hash of text is multiplied by 31, then 1 is added when isError is true.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            boolean z = this.isError;
            int i = 1;
            if (!z) {
                i = z ? 1 : 0;
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            StringBuilder builder = StringFormatHelper.newBuilder("NewAmountCalculation(text=");
            builder.append(this.text);
            builder.append(", isError=");
            builder.append(this.isError);
            builder.append(")");
            return builder.toString();
        }
    }
}
