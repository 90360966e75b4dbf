/*
 * Bottom sheet for one category taken from its navigation arguments. Close dismisses it. Edit
 * dismisses it and posts the category's id on editCategoryEvent. Delete, shown only for deletable
 * categories, dismisses it and posts the whole category on selectCategoryEvent of the
 * activity-scoped view model.
 */
package com.taldarel.ejuicemasterdiy.view.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.category.ui.BaseCategoryActionsFragment
import app.category.ui.CategoryActionsFragmentArgs
import app.icons.SingleEvent
import com.taldarel.ejuicemasterdiy.R

/** Sheet of actions for a long-pressed category: edit it or delete it. */
class CategoryActionsFragment : BaseCategoryActionsFragment() {

    /**
     * Activity-scoped, so the posted events outlive this sheet once it is dismissed.
     */
    private val viewModel: CategoryActionsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_category_actions, container, false)
        val category = CategoryActionsFragmentArgs.fromBundle(requireArguments()).category
        view.findViewById<TextView>(R.id.tvTitle).text = category.name
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btEdit).setOnClickListener {
            dismiss()
            // Only the id is sent, unlike delete, which sends the whole category.
            viewModel.editCategoryEvent.value = SingleEvent(category.id)
        }
        view.findViewById<View>(R.id.btDelete).apply {
            // Built-in categories cannot be deleted.
            visibility = if (category.deletable) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                viewModel.selectCategoryEvent.value = SingleEvent(category)
            }
        }
        return view
    }
}
