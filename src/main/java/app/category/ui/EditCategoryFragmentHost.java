/*
 * Single-method callback that receives an EditCategoryFragment instance.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.view.category.EditCategoryFragment;

public interface EditCategoryFragmentHost {
    void onFragmentAttached(EditCategoryFragment editCategoryFragment);
}
