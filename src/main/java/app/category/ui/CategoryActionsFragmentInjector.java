/*
 * Entry point through which a dependency component injects members into the category actions
 * fragment.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.view.category.CategoryActionsFragment;

public interface CategoryActionsFragmentInjector {
    void inject(CategoryActionsFragment fragment);
}
