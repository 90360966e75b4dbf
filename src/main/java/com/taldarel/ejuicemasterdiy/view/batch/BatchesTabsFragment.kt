/*
 * Hosts the batches ViewPager with its TabLayout and sends the add button to the recipe picker.
 * Recipe picks from the activity-scoped PickersViewModel open the new batch screen. A batch given
 * in the arguments is opened on top of the tabs.
 */
package com.taldarel.ejuicemasterdiy.view.batch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.batch.BatchesTabsAdapter
import app.batch.BatchesTabsFragmentBase
import app.batch.NavigateToNewBatchLambda
import com.google.android.material.tabs.TabLayout
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel

/**
 * The batches tab: all / ready / steeping batches in three pages. The add button picks a recipe,
 * and the picked recipe opens the new batch screen.
 */
class BatchesTabsFragment : BatchesTabsFragmentBase() {

    private val pickersViewModel: PickersViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_batches_tabs, container, false)
        val pager = view.findViewById<ViewPager>(R.id.viewPager)
        // childFragmentManager keeps the page fragments nested in this one, so they go away with
        // it.
        pager.adapter = BatchesTabsAdapter(requireContext(), childFragmentManager)
        view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(pager)
        view.findViewById<View>(R.id.fabAdd).setOnClickListener {
            val pickerArgs = Bundle().apply {
                putString("title", "Pick a recipe")
                putLong("categoryId", 0L)
            }
            // The picker gets a fixed title and categoryId 0L; null NavOptions leaves the action's
            // own options in force.
            findNavController().navigate(R.id.action_toRecipePicker, pickerArgs, null)
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A recipe picked for a new mix opens the new batch screen.
        pickersViewModel.recipeEvents.observe(viewLifecycleOwner) { it.consume(NavigateToNewBatchLambda(this)) }
        // The batch-ready notification opens this tab with its batch: that batch is shown once.
        val batch = arguments?.getParcelable<EJuiceBatch>("batch")
        // Null when the tab opens without arguments or without a batch in them.
        if (batch != null) {
            // Removed first because fragment arguments are kept across recreation; otherwise a
            // rotation would open the batch again.
            requireArguments().remove("batch")
            findNavController().navigate(R.id.action_showBatch, Bundle().apply { putParcelable("batch", batch) })
        }
    }

    // Set on every resume, as the other tab roots do, so returning from a batch or another tab restores it.
    override fun onResume() {
        super.onResume()
        // activity is null when the fragment is detached, and then no title is set.
        activity?.title = getString(R.string.nav_batches)
    }
}
