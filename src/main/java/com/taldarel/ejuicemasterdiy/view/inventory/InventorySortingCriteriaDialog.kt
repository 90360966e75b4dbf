/*
 * Lets the user choose the inventory sort order from a radio list built from every
 * InventoryModel.SortOption. Each button's id is the option's ordinal, so the stored criterion can
 * preselect a button directly. A click saves that ordinal, emits the preference key on
 * prefManager.changes and closes the dialog. InventoryFragment filters for that key and requeries
 * its list.
 */
package com.taldarel.ejuicemasterdiy.view.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.inventory.callbacks.BaseDialogFragment
import app.model.InventoryModel
import app.preferences.PreferenceStore
import com.taldarel.ejuicemasterdiy.R

class InventorySortingCriteriaDialog : BaseDialogFragment() {
    /**
     * Read while building the view, so it must be assigned before onCreateView runs.
     */
    lateinit var prefManager: PreferenceStore
    lateinit var dialogView: View

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val layoutInflaterAndroid = LayoutInflater.from(requireContext())
        dialogView =
                layoutInflaterAndroid.inflate(R.layout.fragment_dialog_radiogroup, container, false)
        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
        title.text = getString(R.string.sort_inventory)

        val closeButton = dialogView.findViewById<ImageView>(R.id.ivClose)
        closeButton.setOnClickListener { dismiss() }

        for (sortOptions in InventoryModel.SortOption.values()) {
            val radioButton = RadioButton(requireContext())
            // The ordinal doubles as the view id, so a saved ordinal maps straight back to a
            // button.
            radioButton.id = sortOptions.ordinal
            radioButton.text = requireContext().getString(sortOptions.labelRes)
            dialogView.findViewById<RadioGroup>(R.id.radioGroup).addView(radioButton)
        }
        // Preselects the stored ordinal; this only matches a button while that value is a current
        // SortOption ordinal.
        dialogView.findViewById<RadioGroup>(R.id.radioGroup).check(prefManager.inventorySortingCriteria)


        // Clicking saves the ordinal, then signals the key on changes so an observing list
        // requeries with the new order; apply() writes asynchronously, so readers must take the
        // value from the in-memory prefs.
        for (sortOption in InventoryModel.SortOption.values()) {
            // Listeners are attached in a second pass, after every button has been added to the
            // group.
            dialogView.findViewById<RadioGroup>(R.id.radioGroup).findViewById<RadioButton>(sortOption.ordinal).setOnClickListener {
                prefManager.prefs.edit().putInt("KEY_INVENTORY_SORTING_CRITERIA", sortOption.ordinal).apply()
                prefManager.changes.accept("KEY_INVENTORY_SORTING_CRITERIA")
                dismiss()
            }
        }

        return dialogView
    }
}
