/*
 * Entry point through which a dependency component injects members into the category list
 * fragment.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment;

public interface CategoriesListFragmentInjector {
    void inject(CategoriesListFragment fragment);
}
