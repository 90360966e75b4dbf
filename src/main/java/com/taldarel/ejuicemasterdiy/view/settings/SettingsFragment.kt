/*
 * Shows the settings screen and keeps its controls in step with stored preferences. Each onResume
 * reads the saved values into the two switches, the theme button and the batch-deletion spinner,
 * and wires the mix-unit segment view and the tutorial reset button. While it sets these values,
 * it detaches the fragment's listeners so that the update does not write the same values back.
 * When the user changes a control, the listeners store the new value in prefs and push that key to
 * preferenceManager.changes. The nested spinner adapter maps spinner positions to day counts,
 * where 1000 is shown as "Keep forever".
 */
package com.taldarel.ejuicemasterdiy.view.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import app.recipe.callbacks.SyncCallback
import app.model.PreferencesProvider
import app.presentation.BasePresenter
import app.settings.BaseSettingsFragment
import app.settings.MainNavigationClickListener
import app.settings.SettingsPresenter
import app.settings.mix.MixUnitSegmentSource
import app.settings.mix.MixUnitSelectionListener
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.view.component.SegmentButtonView
import com.google.android.material.button.MaterialButton
import java.util.Locale
import javax.inject.Inject

/**
 * The fragment itself is the listener for both switches and the spinner, and onResume attaches it
 * after filling in each control.
 */
class SettingsFragment : BaseSettingsFragment(), SyncCallback, CompoundButton.OnCheckedChangeListener,
    AdapterView.OnItemSelectedListener {

    @Inject lateinit var presenter: SettingsPresenter
    /**
     * Used only for its sharedPreferences, so that the tutorial button can clear the
     * shown-tutorial flags.
     */
    @Inject lateinit var tutorial: PreferencesProvider
    @Inject lateinit var mixModeAdapter: MixUnitSegmentSource
    @Inject lateinit var mixModeListener: MixUnitSelectionListener

    override fun getLifecycleHandler(): BasePresenter {
        return presenter as BasePresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The stored settings are shown on the presenter's view
        val settingsView = presenter.view as SettingsFragment
        val hideEmptyCategories: Boolean =
            presenter.preferenceManager.prefs.getBoolean("KEY_HIDE_EMPTY_CATEGORIES", false)
        val sw: Switch? = settingsView.view?.findViewById(R.id.swHideEmptyCategories)
        // The listener is cleared before isChecked is set, because otherwise the programmatic
        // change would call onCheckedChanged, rewrite the stored value and emit a change event.
        sw?.setOnCheckedChangeListener(null)
        sw?.isChecked = hideEmptyCategories
        sw?.setOnCheckedChangeListener(settingsView)
        val notifyAutomatically: Boolean =
            presenter.preferenceManager.prefs.getBoolean("KEY_NOTIFY_AUTOMATICALLY", true)
        val sw1: Switch? = settingsView.view?.findViewById(R.id.swNotifyAutomatically)
        sw1?.setOnCheckedChangeListener(null)
        sw1?.isChecked = notifyAutomatically
        sw1?.setOnCheckedChangeListener(settingsView)
        // The button offers the opposite of the current theme, so a light theme labels it "Switch
        // to dark theme".
        val isLight: Boolean = presenter.preferenceManager.isLightThemeOn()
        (settingsView.view!!.findViewById<View>(R.id.tvSwitchTheme) as TextView).text = "Theme"
        (settingsView.view!!.findViewById<View>(R.id.btSwitchTheme) as MaterialButton).text =
            if (isLight) "Switch to dark theme" else "Switch to light theme"
        (settingsView.view!!.findViewById<View>(R.id.btSwitchTheme) as MaterialButton).setOnClickListener(
            MainNavigationClickListener(settingsView)
        )
        val deleteCompletedBatchesAfterDays: Int =
            presenter.preferenceManager.prefs.getInt("DELETE_COMPLETED_BATCHES_AFTER_DAYS", 1000)
        (settingsView.view!!.findViewById<View>(R.id.spDeleteBatchesAfter) as Spinner).onItemSelectedListener = null
        // A new adapter is created on every resume, and its option order is what indexOf uses to
        // turn the stored day count into a position; for example, 10 days gives position 2.
        val mSpinnerDeleteCompletedBatchesAfterAdapter = DeleteBatchesAfterSpinnerAdapter(settingsView.requireContext())
        (settingsView.view!!.findViewById<View>(R.id.spDeleteBatchesAfter) as Spinner).adapter =
            mSpinnerDeleteCompletedBatchesAfterAdapter
        (settingsView.view!!.findViewById<View>(R.id.spDeleteBatchesAfter) as Spinner).setSelection(
            mSpinnerDeleteCompletedBatchesAfterAdapter.getDeleteOptions().indexOf(
                deleteCompletedBatchesAfterDays
            )
        )
        (settingsView.view!!.findViewById<View>(R.id.spDeleteBatchesAfter) as Spinner).onItemSelectedListener =
            settingsView
        requireActivity().setTitle("Settings")
        // The listener and adapter for the mix-unit segment view come from injection and are set
        // again on each resume.
        view?.findViewById<SegmentButtonView>(R.id.mixModeView)?.setListener(mixModeListener)
        view?.findViewById<SegmentButtonView>(R.id.mixModeView)?.setAdapter(mixModeAdapter)

        view?.findViewById<MaterialButton>(R.id.btShowTutorial)?.setOnClickListener {
            val preferences: Map<String, *> = tutorial.sharedPreferences.all
            // This matches any key that contains "tutorialShown_" anywhere in its name, not only
            // keys that start with it.
            val filteredPreferences = preferences.filter { (key, _) ->
                key.contains("tutorialShown_")
            }
            for ((key, _) in filteredPreferences) {
                // Each matching key is removed in its own edit and apply.
                tutorial.sharedPreferences.edit().remove(key).apply()
            }

            // The event is posted only after every matching key has been removed from the
            // preferences.
            events.post("appEvent_tutorialCleared")

        }
    }

    /**
     * Ids other than the two switches are ignored. Each branch stores the value before it
     * announces the key, and apply updates the in-memory prefs at once, so observers reading the
     * key see the new value.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.swHideEmptyCategories -> {
                val preferenceManager = presenter.preferenceManager
                preferenceManager.prefs.edit().putBoolean("KEY_HIDE_EMPTY_CATEGORIES", isChecked).apply()
                preferenceManager.changes.accept("KEY_HIDE_EMPTY_CATEGORIES")
            }
            R.id.swNotifyAutomatically -> {
                val preferenceManager = presenter.preferenceManager
                preferenceManager.prefs.edit().putBoolean("KEY_NOTIFY_AUTOMATICALLY", isChecked).apply()
                preferenceManager.changes.accept("KEY_NOTIFY_AUTOMATICALLY")
            }
        }
    }

    override fun onItemSelected(view: AdapterView<*>, selectedView: View?, position: Int, id: Long) {
        // The position indexes the adapter's deleteOptions list, so position 0 stores 3 days and
        // position 4 stores 1000.
        val daysAmount: Int = (view.adapter as DeleteBatchesAfterSpinnerAdapter).getDeleteOptions()[position]
        val preferenceManager = presenter.preferenceManager
        preferenceManager.prefs.edit().putInt("DELETE_COMPLETED_BATCHES_AFTER_DAYS", daysAmount).apply()
        preferenceManager.changes.accept("DELETE_COMPLETED_BATCHES_AFTER_DAYS")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * No String items are ever added to this adapter. getCount reports the size of deleteOptions,
     * and bindLabel builds each label from the day count at that position.
     */
    class DeleteBatchesAfterSpinnerAdapter(context: Context) :
        ArrayAdapter<String?>(context, R.layout.spinner_item_delete_completed_batches_after_selected) {
        private val deleteOptions: MutableList<Int>
        override fun getCount(): Int {
            return deleteOptions.size
        }

        /**
         * The dropdown list uses its own row layout, while getView uses the layout for the
         * selected item; both reuse convertView when one is given.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view: View? = convertView
            if (view === null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.spinner_item_delete_completed_batches_after, parent, false)
            }
            return bindLabel(view, position)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view: View? = convertView
            if (view === null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.spinner_item_delete_completed_batches_after_selected, parent, false)
            }
            return bindLabel(view, position)
        }

        /**
         * Labels are chosen by value. A value of 1 reads "After 1 day", any value of 1000 or more
         * reads "Keep forever", and any other value, such as 30, reads "After 30 days".
         */
        fun bindLabel(view: View, position: Int): View {
            view.findViewById<TextView>(R.id.tvAfter).text =
                if (deleteOptions[position] == 1) {
                    String.format(Locale.getDefault(), "After %s day", deleteOptions[position])
                } else if (deleteOptions[position] >= 1000) {
                    "Keep forever"
                } else {
                    String.format(Locale.getDefault(), "After %s days", deleteOptions[position])
                }
            return view
        }

        fun getDeleteOptions(): List<Int> {
            return deleteOptions
        }

        init {
            // The list order fixes the spinner positions that setSelection and onItemSelected both
            // depend on.
            deleteOptions = mutableListOf(3, 5, 10, 30, 1000)
        }
    }
}
