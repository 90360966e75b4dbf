/*
 * Edit dialog for one category whose working copy lives in a fragment-scoped
 * EditCategoryViewModel. Typing a name or tapping an icon writes into that copy and calls
 * updateCanSave, and Done launches saveCategoryCoroutine in the view model's scope. Results come
 * back as SingleEvent LiveData observed in onActivityCreated, where small Observer classes hand
 * the fragment to action objects. The category is loaded only on a first creation, and the delete
 * button is shown or hidden again afterwards.
 */
package com.taldarel.ejuicemasterdiy.view.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ui.BaseEditCategoryFragment
import app.category.ui.CategoryDeleteAction
import app.category.ui.CategoryEditAction
import app.category.ui.EditCategoryFragmentArgs
import app.category.ui.EnableDoneButtonAction
import app.category.ui.IconPickerAdapter
import app.category.ui.ItemCountUpdater
import app.category.ui.SetNameTextLambda
import app.category.ui.loadCategory
import app.category.ui.saveCategoryCoroutine
import app.icons.SingleEvent
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import kotlinx.coroutines.launch

/**
 * Dialog to create (categoryId -1) or edit a category: its name and icon. Done saves it; delete
 * (saved categories the user made) hands it to the categories screen.
 */
class EditCategoryFragment : BaseEditCategoryFragment(), IconPickerAdapter.OnIconSelectedListener {

    @JvmField var viewCache: HashMap<Int, View?>? = null
    /**
     * Kept so the load coroutine can reach btDelete after loading; read with ?. so a null view is
     * skipped.
     */
    @JvmField var dialogView: View? = null
    @JvmField var iconAdapter: IconPickerAdapter? = null

    /** The activity's category answers (edited, deleted), read by CategoryEditAction / CategoryDeleteAction. */
    @JvmField val viewModel: Lazy<CategoryActionsViewModel> = activityViewModels<CategoryActionsViewModel>()

    /**
     * Fragment-scoped, so it keeps the loaded category across configuration changes.
     */
    private val editViewModel: EditCategoryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_edit_category, container, false)
        dialogView = view
        val categoryId = EditCategoryFragmentArgs.fromBundle(requireArguments()).categoryId
        // Any id of 0 or below, such as -1, gets the new-category title.
        view.findViewById<TextView>(R.id.tvTitle).text = if (categoryId > 0) "Edit category" else "New category"
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        val adapter = IconPickerAdapter(requireContext(), this)
        iconAdapter = adapter
        view.findViewById<RecyclerView>(R.id.rvIcons).apply {
            layoutManager = GridLayoutManager(requireContext(), 5)
            this.adapter = adapter
        }
        // A null text is stored as an empty name; while category is still null the text is not
        // stored, but updateCanSave still runs.
        view.findViewById<EditText>(R.id.etName).doAfterTextChanged { text ->
            editViewModel.category?.name = text?.toString() ?: ""
            editViewModel.updateCanSave()
        }
        view.findViewById<View>(R.id.btDone).setOnClickListener {
            // Runs in the view model's scope, so a configuration change does not cancel a save in
            // progress; each tap launches another save.
            editViewModel.viewModelScope.launch { editViewModel.saveCategoryCoroutine() }
        }
        view.findViewById<View>(R.id.btDelete).apply {
            // On a first creation the category is not loaded yet, so this gives GONE until the
            // load coroutine sets it again.
            visibility = deleteVisibility()
            setOnClickListener { editViewModel.category?.let { editViewModel.deleteEvent.value = SingleEvent(it) } }
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        editViewModel.nameEventData.observe(viewLifecycleOwner, NameCallback(this))
        editViewModel.iconEventData.observe(viewLifecycleOwner, IconPositionCallback(this))
        editViewModel.canSaveEventData.observe(viewLifecycleOwner, DoneButtonCallback(this))
        editViewModel.categoryEventData.observe(viewLifecycleOwner, EditActionCallback(this))
        editViewModel.deleteEventData.observe(viewLifecycleOwner, DeleteActionCallback(this))
        // Loads only on a fresh start; on recreation from saved state the category is whatever
        // editViewModel still holds.
        if (savedInstanceState == null) {
            val categoryId = EditCategoryFragmentArgs.fromBundle(requireArguments()).categoryId
            editViewModel.viewModelScope.launch {
                editViewModel.loadCategory(categoryId)
                // Runs after loadCategory returns, back on the main thread, so the button matches
                // the loaded category: only a saved one (id above 0) that is deletable shows it.
                dialogView?.findViewById<View>(R.id.btDelete)?.visibility = deleteVisibility()
            }
        }
    }

    // Built-in categories cannot be deleted: the same rule as CategoryActionsFragment, known once loaded.
    private fun deleteVisibility() =
        if (editViewModel.category?.let { it.id > 0 && it.deletable } == true) View.VISIBLE else View.GONE

    override fun onIconSelected(position: Int) {
        // position is the adapter position of the tapped icon, stored as the category's iconid;
        // nothing is stored while category is null.
        editViewModel.category?.iconid = position
        editViewModel.updateCanSave()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // ?. tolerates a viewCache that was never created.
        viewCache?.clear()
    }

    /** Shows the loaded name. */
    class NameCallback(@JvmField val fragment: EditCategoryFragment) : Observer<SingleEvent<String>> {
        /**
         * Each callback wraps the fragment and passes itself to an action object; consume hands
         * the event's content to that action.
         */
        override fun onChanged(event: SingleEvent<String>) = event.consume(SetNameTextLambda(this))
    }

    /** Marks the loaded icon in the grid. */
    class IconPositionCallback(@JvmField val fragment: EditCategoryFragment) : Observer<SingleEvent<Int>> {
        override fun onChanged(event: SingleEvent<Int>) = event.consume(ItemCountUpdater(this))
    }

    /** Enables Done only for a category with a name and an icon. */
    class DoneButtonCallback(@JvmField val fragment: EditCategoryFragment) : Observer<SingleEvent<Boolean>> {
        override fun onChanged(event: SingleEvent<Boolean>) = event.consume(EnableDoneButtonAction(this))
    }

    /** The category was saved: closes and reports it. */
    class EditActionCallback(@JvmField val fragment: EditCategoryFragment) : Observer<SingleEvent<EJuiceCategory>> {
        override fun onChanged(event: SingleEvent<EJuiceCategory>) = event.consume(CategoryEditAction(this))
    }

    /** Delete was asked for: closes and reports the category. */
    class DeleteActionCallback(@JvmField val fragment: EditCategoryFragment) : Observer<SingleEvent<EJuiceCategory>> {
        override fun onChanged(event: SingleEvent<EJuiceCategory>) = event.consume(CategoryDeleteAction(this))
    }
}
