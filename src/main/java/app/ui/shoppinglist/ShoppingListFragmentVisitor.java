/*
 * Single-method contract that receives a ShoppingListFragment through open.
 */
package app.ui.shoppinglist;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListFragment;

public interface ShoppingListFragmentVisitor {
    void open(ShoppingListFragment fragment);
}
