/*
 * Builds a dialog that lists every RecipesSortingCriteria value as a radio button and preselects
 * the criteria passed in the navigation arguments. When a button is tapped, the dialog publishes
 * that value to a view model shared with the activity and then closes. Each button's id is its
 * enum ordinal, so the same number is used to create the button, to check it and to find it again
 * for its click listener.
 */
package com.taldarel.ejuicemasterdiy.view.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.icons.SingleEvent
import app.recipe.edit.SortingCriteriaDialogBase
import app.recipe.edit.SortingDialogArgs
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria

class RecipesSortingCriteriaDialog : SortingCriteriaDialogBase() {
    lateinit var dialogView: View
    /**
     * Scoped to the activity rather than the dialog, so the screen that opened the dialog can
     * observe the chosen criteria after the dialog is dismissed.
     */
    private val viewModel: RecipesSortingCriteriaViewModel by activityViewModels()
    private val navArgs: SortingDialogArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_dialog_radiogroup, container, false)
        dialogView.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.sort_recipes)
        dialogView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }

        //Create Views on the fly
        for (criteria in RecipesSortingCriteria.values()) {
            val criteriaRadioButton = RadioButton(requireContext())
            // The ordinal id is what check() below and the findViewById lookup in the second loop
            // rely on to reach the matching button.
            criteriaRadioButton.id = criteria.ordinal
            criteriaRadioButton.text = getString(criteria.labelRes)
            dialogView.findViewById<RadioGroup>(R.id.radioGroup).addView(criteriaRadioButton)
        }
        //Select current Criteria
        dialogView.findViewById<RadioGroup>(R.id.radioGroup).check(navArgs.criteria.ordinal)
        //add click listeners
        for (criteria in RecipesSortingCriteria.values()) {
            // This uses a click listener rather than the group's checked-change listener, so
            // tapping the already selected criteria still publishes it and closes the dialog.
            dialogView.findViewById<RadioGroup>(R.id.radioGroup).findViewById<RadioButton>(
                criteria.ordinal
            )
                .setOnClickListener {
                    viewModel.criteria.value = SingleEvent(criteria)
                    dismiss()
                }
        }
        return dialogView
    }
}
