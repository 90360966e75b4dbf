package app.ui.shoppinglist;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemFragment;

/**
 * Single-method contract that receives a ShoppingListItemFragment through open.
 */
public interface ShoppingListItemFragmentVisitor {
    void open(ShoppingListItemFragment fragment);
}
