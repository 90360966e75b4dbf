/*
 * Shows a dialog of radio buttons for choosing the shopping list's sort order. It builds one
 * button for each of the first four SortOrder entries and uses each entry's ordinal as the
 * button's view id. Because of this, the saved preference integer can check the matching button
 * directly. Tapping a button saves its ordinal, reports the changed key, posts the order to the
 * activity-scoped view model and then closes the dialog.
 */
package app.ui.shoppinglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.icons.SingleEvent
import app.model.SortOrder
import app.preferences.PreferenceStore
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListSortingCriteriaViewModel
import javax.inject.Inject

class SortingCriteriaDialogFragment : HiltBaseFragment() {

    @Inject
    lateinit var prefManager: PreferenceStore

    lateinit var dialogView: View
    /**
     * The view model is scoped to the activity, so other fragments in the same activity get this
     * instance and see the chosen criteria.
     */
    private val viewModel: ShoppingListSortingCriteriaViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflaterThemeWrapper = LayoutInflater.from(requireContext())
        dialogView = inflaterThemeWrapper.inflate(R.layout.fragment_dialog_radiogroup, container, false)
        dialogView.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.sort_shopping_list)
        dialogView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        val sortingCriteria = SortOrder.values()
        // Only indices 0 to 3 are read, so SortOrder must have at least four entries or the
        // indexing throws.
        for (index in 0 until 4) {
            val criteria = sortingCriteria[index]
            val radioButton = RadioButton(requireContext())
            // The ordinal doubles as the view id, which is how check() and findViewById below find
            // the button for a given order.
            radioButton.id = criteria.ordinal
            radioButton.text = requireContext().getString(criteria.labelResId)
            dialogView.findViewById<RadioGroup>(R.id.radioGroup).addView(radioButton)
        }

        // With no saved value, the default 0 checks the button of the first SortOrder entry. For
        // example, a saved 2 checks the third entry's button.
        dialogView.findViewById<RadioGroup>(R.id.radioGroup).check(prefManager.prefs.getInt("KEY_SHOPPING_LIST_SORTING_CRITERIA", 0))

        for (index in 0 until 4) {
            val order = sortingCriteria[index]
            dialogView.findViewById<RadioGroup>(R.id.radioGroup).findViewById<RadioButton>(order.ordinal).setOnClickListener {
                // apply() updates the in-memory preferences at once, so listeners told through
                // changes read the new value even before it reaches disk.
                prefManager.prefs.edit().putInt("KEY_SHOPPING_LIST_SORTING_CRITERIA", order.ordinal).apply()
                prefManager.changes.accept("KEY_SHOPPING_LIST_SORTING_CRITERIA")
                viewModel.mutableCriteria.value = SingleEvent(order)
                // Dismissing comes last, so the preference, the change notice and the event are
                // all issued before the dialog closes.
                this@SortingCriteriaDialogFragment.dismiss()
            }
        }

        return dialogView
    }

    override fun onResumed() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
