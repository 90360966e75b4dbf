/*
 * The Hilt component implements this; inject fills the given fragment's injected members.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.view.category.EditCategoryFragment;

/**
 * Member-injection entry point the edit-category base calls once, on first attach.
 */
public interface EditCategoryFragmentInjector {
    void inject(EditCategoryFragment editCategoryFragment);
}
