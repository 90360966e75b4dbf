/*
 * Shows the recipe passed in the navigation arguments as a new batch, lets the user adjust amount
 * and steep days, and hands the "mixed" action to the presenter. On every resume it writes the
 * recipe and a fresh batch into the presenter, then redraws and refreshes the mixed button. The
 * amount and steep listeners edit that batch's recipe, so they only take effect once onResume has
 * set it. The presenter is cast to BasePresenter and NewBatchPresenter throughout, so whatever is
 * assigned must be both. The screen is kept on while resumed and the presenter's work is cancelled
 * on pause.
 */
package com.taldarel.ejuicemasterdiy.view.batch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Switch
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.batch.NewBatchFragmentArgs
import app.batch.NewBatchFragmentBase
import app.presentation.BasePresenter
import app.presentation.NewBatchPresenter
import app.recipe.callbacks.ExportCallback
import app.recipe.callbacks.FilterCallback
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.component.MixAmountView
import com.taldarel.ejuicemasterdiy.view.component.SteepTimeDaysView
import com.taldarel.ejuicemasterdiy.view.mixing.MixingFragment
import com.google.android.material.button.MaterialButton
import java.util.Date
import java.util.Locale

class NewBatchFragment : NewBatchFragmentBase(), ExportCallback, View.OnClickListener {
    /**
     * Must be assigned before the lifecycle callbacks run; lateinit throws on first access
     * otherwise.
     */
    lateinit var presenter: FilterCallback

    private val args: NewBatchFragmentArgs by navArgs()

    override fun getLifecycleHandler(): BasePresenter {
        return presenter as BasePresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_new_batch, container, false)

        v.findViewById<MaterialButton>(R.id.btMixed).setOnClickListener(this)
        v.findViewById<MixAmountView>(R.id.amountToMixView).setListener(amountListener)
        v.findViewById<SteepTimeDaysView>(R.id.steepDaysView).setListener(steepListener)

        return v
    }

    override fun onResume() {
        super.onResume()
        val recipe = args.eJuiceRecipe

        activity?.title = String.format(Locale.getDefault(), "Mix %s", recipe.name)

        val p = presenter as NewBatchPresenter
        // The automatic-notify setting defaults to true when the preference has never been stored.
        val autoNotify = p.preferenceManager.prefs.getBoolean("KEY_NOTIFY_AUTOMATICALLY", true)
        p.recipe = recipe
        // A new batch with id 0 and the current date is built on each resume, replacing whatever
        // batch the presenter held.
        p.batch = EJuiceBatch(0L, recipe, Date(), autoNotify)

        (p.view as NewBatchFragment).showRecipe(recipe)
        // Called after recipe and batch are set so the button state reflects the new batch.
        p.updateMixedButton()

        // Cleared again in onPause, so the screen stays on only while this fragment is resumed.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private val steepListener = object : SteepTimeDaysView.OnSteepTimeListener {
        override fun onDaysChanged(days: Int) {
            val p = presenter as NewBatchPresenter
            // Writes into the batch's recipe without redrawing; the safe calls make this a no-op
            // before onResume has created a batch.
            p.batch?.recipe?.steepDays = days
        }

        override fun onHelpClicked() {
            events.post("helpEvent_steepTime")
        }
    }

    private val amountListener = object : MixAmountView.ValueListener {
        override fun onAmountChanged(amount: Float) {
            val p = presenter as NewBatchPresenter
            // Ignores amount changes that arrive before onResume has created a batch.
            val batch = p.batch ?: return
            batch.recipe.amountMl = amount

            (p.view as NewBatchFragment).showRecipe(batch.recipe)

            p.updateMixedButton()

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btMixed -> {
                val p = presenter as NewBatchPresenter
                // The switch is read at click time, and its checked state tells mixedClick whether
                // to update inventory.
                val v2 = view!!.findViewById<Switch>(R.id.swUpdateInventory)
                p.mixedClick(v2.isChecked)
            }
        }
    }

    fun showRecipe(recipe: EJuiceRecipe) {
        // Assumes the layout always hosts a MixingFragment under this id; the cast throws
        // otherwise.
        val frag = childFragmentManager.findFragmentById(R.id.calculationFragment)
                as MixingFragment

        frag.applyRecipe(recipe, true)

        // Without a view only the child calculation is updated and the input widgets are left
        // untouched.
        val view = this.view ?: return
        view.findViewById<SteepTimeDaysView>(R.id.steepDaysView)?.setValue(recipe.steepDays)
        view.findViewById<MixAmountView>(R.id.amountToMixView)?.setValue(recipe.amountMl)

        view.findViewById<TextView>(R.id.tvNotes)?.let {
            // An empty note hides the notes field instead of showing a blank line.
            it.visibility = if (recipe.note.isNotEmpty()) View.VISIBLE else View.GONE
            it.text = recipe.note
        }
    }

    override fun onPause() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (presenter as BasePresenter).cancelAll()
        super.onPause()
    }

}
