/*
 * Shows one batch passed in the navigation arguments and lets the user delete it or toggle
 * notify-when-ready. The switch is built in code and added to the date row, and each change
 * launches notifyWhenReadyValueChanged in the presenter's scope. Delete opens a
 * ChoiceDialogFragment tagged with requestDelete. The answer comes back through the
 * activity-scoped ChoiceDialogViewModel, where ifIsDialogCode passes it to
 * BatchFragmentResultHandler.
 */
package com.taldarel.ejuicemasterdiy.view.batch

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.batch.BatchFragmentArgs
import app.batch.BatchFragmentBase
import app.batch.BatchFragmentResultHandler
import app.presentation.BasePresenter
import app.presentation.BatchEditPresenter
import app.recipe.callbacks.BatchView
import app.ui.dialog.ChoiceDialogFragmentArgs
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogFragment
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel
import app.development.ifIsDialogCode
import app.presentation.notifyWhenReadyValueChanged
import androidx.appcompat.widget.SwitchCompat
import android.widget.LinearLayout
import kotlinx.coroutines.launch

/**
 * One batch: its recipe and the day it was mixed. Deleting asks first; the confirmed delete runs
 * in the presenter, which goes back afterwards.
 */
class BatchFragment : BatchFragmentBase(), BatchView {

    /**
     * The same value goes into the dialog arguments and into the ifIsDialogCode check, which ties
     * the answer to this dialog.
     */
    private val requestDelete = 1000

    /**
     * Read by the switch listener, onActivityCreated and getLifecycleHandler; reading it before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BatchEditPresenter

    private val choiceDialogViewModel: ChoiceDialogViewModel by activityViewModels()

    /**
     * Parsed from the bundle on every read; requireArguments throws IllegalStateException when the
     * fragment has no arguments.
     */
    val args: BatchFragmentArgs
        get() = BatchFragmentArgs.fromBundle(requireArguments())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_batch, container, false)
        val batch = args.batch
        view.findViewById<TextView>(R.id.tvName).text = batch.recipe.name
        view.findViewById<TextView>(R.id.tvDate).text = DateFormat.getDateFormat(requireContext()).format(batch.creationDate)
        view.findViewById<View>(R.id.btDelete).setOnClickListener { confirmDelete() }
        // "Notify when ready" toggle, kept in the batch row as soon as it changes.
        val notifySwitch = SwitchCompat(requireContext())
        notifySwitch.id = R.id.swNotifyWhenReady
        notifySwitch.text = getString(R.string.notify_automatically)
        // Set before the listener is attached, so showing the stored value launches no write.
        notifySwitch.isChecked = batch.notifyWhenReady
        notifySwitch.setOnCheckedChangeListener { _, checked ->
            presenter.scope.launch { notifyWhenReadyValueChanged(presenter, checked) }
        }
        (view.findViewById<View>(R.id.tvDate).parent as LinearLayout).addView(notifySwitch, 2)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.batch = args.batch
        activity?.title = args.batch.recipe.name
        // Tied to the view lifecycle, so the observer goes away with the view and is added again
        // with the next one.
        choiceDialogViewModel.redEvent.observe(viewLifecycleOwner) { event ->
            event.ifIsDialogCode(requestDelete, BatchFragmentResultHandler(this))
        }
    }

    private fun confirmDelete() {
        val dialogArgs = ChoiceDialogFragmentArgs(
            getString(R.string.delete_batch_confirm_title),
            getString(R.string.delete_batch_confirm_message, args.batch.recipe.name),
            getString(R.string.no_wait),
            getString(R.string.i_m_sure),
            requestDelete,
            Bundle()
        ).toBundle()
        ChoiceDialogFragment().apply { arguments = dialogArgs }
            .show(requireActivity().supportFragmentManager, "confirmDelete")
    }

    override fun getLifecycleHandler(): BasePresenter = presenter
}
