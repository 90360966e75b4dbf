/*
 * Member-injection entry point that AddToShoppingListFragmentBase.inject casts its fragment
 * component to.
 */
package app.ui.shoppinglist;

import com.taldarel.ejuicemasterdiy.view.shoppinglist.AddToShoppingListFragment;

public interface AddToShoppingListFragmentInjector {
    void inject(AddToShoppingListFragment fragment);
}
