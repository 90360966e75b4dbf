/*
 * Member-injection entry point taking a SortingCriteriaDialogFragment, which
 * HiltBaseFragment.inject casts its fragment component to.
 */
package app.ui.shoppinglist;

public interface ShoppingListItemInjector {
    void inject(SortingCriteriaDialogFragment dialog);
}
