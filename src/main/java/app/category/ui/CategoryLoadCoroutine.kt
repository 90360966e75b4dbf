/*
 * Decides how a category is deleted from the list screen. An empty category is deleted at once.
 * One that still holds recipes first asks the user to confirm through a choice dialog.
 */
package app.category.ui

import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment
import common.util.StringFormatHelper
import app.ui.dialog.ChoiceDialogFragmentArgs

internal suspend fun CategoriesListFragment.loadRecipesAndConfirmDelete(category: EJuiceCategory) {
    // Any recipe found means deleting would lose data, so only an empty result skips the
    // confirmation.
    if (model.getRecipesInCategoryByName(category.id).isEmpty()) {
        deleteSelectedCategory()
    } else {
        // The answer comes back under dialogRequestCode, and the dialog is tagged
        // "confirmDeleteCategory" in the activity's fragment manager.
        StringFormatHelper.createChoiceDialog(
            ChoiceDialogFragmentArgs(
                "Are you sure?",
                "Do you really want to delete this category?\n" +
                        "All recipes inside " +
                        category.name +
                        " will be lost.",
                requireContext().getString(R.string.no_wait),
                requireContext().getString(R.string.i_m_sure),
                dialogRequestCode, null
            ).toBundle()
        ).show(requireActivity().supportFragmentManager, "confirmDeleteCategory")
    }
}
