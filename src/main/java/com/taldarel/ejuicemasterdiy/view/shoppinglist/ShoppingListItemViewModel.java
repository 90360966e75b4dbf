/*
 * Backs the screen for one shopping-list item: it holds the item and the LiveEvent streams the
 * view observes. refreshState derives the icon label, whether the item is saved, whether it can go
 * to inventory and whether submit means add or save. All of these come from shoppingListItem,
 * which must be assigned before refreshState runs. The two repositories are only stored here.
 */
package com.taldarel.ejuicemasterdiy.view.shoppinglist;

import androidx.lifecycle.ViewModel;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

import app.icons.FlavorIcons;
import app.icons.UnitConverter;
import app.model.InventoryModel;
import app.model.ShoppingListModel;

import common.liveevent.LiveEvent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListItemViewModel extends ViewModel {
    public final ShoppingListModel repository;
    public final InventoryModel inventoryRepository;
    /**
     * Null after construction; any read through getItemOrThrow before it is assigned throws.
     */
    public ShoppingListItem shoppingListItem;
    public final LiveEvent<Unit> closeEvent;
    public final LiveEvent<Integer> nameLabel;
    public final LiveEvent<String> brandText;
    public final LiveEvent<String> flavourText;
    public final LiveEvent<String> notesText;
    public final LiveEvent<Integer> amountValue;
    public final LiveEvent<String> unitText;
    public final LiveEvent<Boolean> hasIdState;
    public final LiveEvent<ItemAddability> addability;
    public final LiveEvent<ShoppingListItemViewModel.SubmitAction> submitAction;
    public final LiveEvent<Unit> saveEvent;
    /** Fires when moving to the inventory is refused (the free item limit). */
    public final LiveEvent<Unit> moveFailedEvent;

    /**
     * An id of 0 means not yet saved: addability becomes NO_ITEM_NOT_YET_SAVED and submit becomes
     * ADD, whatever the unit. With a non-zero id, a unit that conversionFactor recognizes gives
     * YES and SAVE. An unrecognized unit (null factor) gives NO_UOM_UNRECOGNIZED and SAVE.
     */
    public final void refreshState() {
        this.nameLabel.setValue(FlavorIcons.iconFor(ShoppingListItemViewModel.getItemOrThrow(this).getName()));
        this.hasIdState.setValue(ShoppingListItemViewModel.getItemOrThrow(this).getId() != 0L);
        UnitConverter converter = UnitConverter.INSTANCE;
        Integer factor = UnitConverter.conversionFactor(ShoppingListItemViewModel.getItemOrThrow(this).getUom());
        Integer totalAmount;
        if (factor != null) {
            int intValue = factor;
            // Only whether this total is null decides addability; its value is not published.
            totalAmount = ShoppingListItemViewModel.getItemOrThrow(this).getAmount() * intValue;
        } else {
            totalAmount = null;
        }

        this.addability.setValue(ShoppingListItemViewModel.getItemOrThrow(this).getId() == 0L ? ItemAddability.NO_ITEM_NOT_YET_SAVED : (totalAmount != null ? ItemAddability.YES : ItemAddability.NO_UOM_UNRECOGNIZED));
        this.submitAction.setValue(ShoppingListItemViewModel.getItemOrThrow(this).getId() == 0L ? ShoppingListItemViewModel.SubmitAction.ADD : ShoppingListItemViewModel.SubmitAction.SAVE);
    }

    /**
     * Throws the Kotlin uninitialized-property exception instead of returning null, so
     * refreshState fails at its first read when no item is set.
     */
    public static final ShoppingListItem getItemOrThrow(ShoppingListItemViewModel model) {
        ShoppingListItem item = model.shoppingListItem;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shoppingListItem");
            throw null;
        } else {
            return item;
        }
    }

    public ShoppingListItemViewModel(ShoppingListModel model, InventoryModel inventoryModel) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(inventoryModel, "inventoryModel");
        this.repository = model;
        this.inventoryRepository = inventoryModel;
        // Every event starts without a value; nothing is emitted until a value is set, for example
        // by refreshState.
        this.closeEvent = new LiveEvent();
        this.nameLabel = new LiveEvent();
        this.brandText = new LiveEvent();
        this.flavourText = new LiveEvent();
        this.notesText = new LiveEvent();
        this.amountValue = new LiveEvent();
        this.unitText = new LiveEvent();
        this.hasIdState = new LiveEvent();
        this.addability = new LiveEvent();
        this.submitAction = new LiveEvent();
        this.saveEvent = new LiveEvent();
        this.moveFailedEvent = new LiveEvent();
    }

    public enum SubmitAction {
        ADD,
        SAVE
    }

    public enum ItemAddability {
        YES,
        NO_UOM_UNRECOGNIZED,
        NO_ITEM_NOT_YET_SAVED
    }
}
