/*
 * Kotlin function taking a SortOrder that it never reads: each call asks the owner's shopping-list
 * model to load the list again, so every order value leads to the same reload call.
 */
package app.ui.shoppinglist;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListFragment;

import app.model.SortOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListClearHandler extends Lambda<Unit> implements Function1<SortOrder, Unit> {
    public final ShoppingListFragment owner;

    @Override
    public Unit invoke(SortOrder sortOrder) {
        ShoppingListFragment fragment = owner;
        fragment.getShoppingListModel().loadShoppingList();
        return Unit.INSTANCE;
    }

    public ShoppingListClearHandler(ShoppingListFragment owner) {
        super(1);
        this.owner = owner;
    }
}
