/*
 * Hosts the e-liquid calculator screen, which edits a recipe held in a fragment-scoped
 * CalculatorViewModel. In onCreateView, listener objects are attached to the input widgets, and
 * they push every edit into the view model. In onActivityCreated, the fragment observes the
 * model's LiveData and hands each emission to a handler class built around this fragment. It then
 * loads the recipe passed in the navigation arguments and shows any flavors suggested by the
 * wizard. Unsaved edits are found by comparing currentRecipe with savedRecipe. Shared
 * activity-scoped view models carry results back from the flavor picker and the exit-confirmation
 * dialog.
 */
package com.taldarel.ejuicemasterdiy.view.calculator

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.development.ifIsDialogCode
import app.ui.calculator.BaseVgPgRatioListener
import app.ui.calculator.CalculationResultHandler
import app.ui.calculator.BaseCalculatorFragment
import app.ui.calculator.CalculatorFragmentArgs
import app.ui.calculator.FlavorListListener
import app.ui.calculator.FlavorRemoveListener
import app.ui.calculator.FlavorSelectedListener
import app.ui.calculator.MixAmountListener
import app.ui.calculator.NavigateUpListener
import app.ui.calculator.NicotineBaseStrengthListener
import app.ui.calculator.SaveButtonsEnabledListener
import app.ui.calculator.SteepDaysListener
import app.ui.calculator.SteepTipListener
import app.ui.calculator.TargetStrengthListener
import app.ui.calculator.TargetVgPgRatioListener
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogFragment
import app.ui.dialog.ChoiceDialogFragmentArgs
import app.calculator.view.FlavorView
import app.recipe.edit.SaveRecipeDialog
import app.icons.SingleEvent
import app.icons.FlavorIcons.iconFor
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.taldarel.ejuicemasterdiy.view.component.MixAmountView
import com.taldarel.ejuicemasterdiy.view.component.NicotineBaseStrengthView
import com.taldarel.ejuicemasterdiy.view.component.NicotineBaseVgPgRatioView
import com.taldarel.ejuicemasterdiy.view.component.NicotineTargetStrengthView
import com.taldarel.ejuicemasterdiy.view.component.SteepTimeDaysView
import com.taldarel.ejuicemasterdiy.view.component.TargetVgPgRatioView
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel
import com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalculatorFragment : BaseCalculatorFragment() {
    private val navArgs: CalculatorFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so the edited recipe lives only as long as this screen's back-stack
     * entry.
     */
    private val viewModel: CalculatorViewModel by viewModels()
    /**
     * Exposes the private model under a public name.
     */
    val calculatorViewModel: CalculatorViewModel get() = viewModel

    /**
     * Activity-scoped, so it is shared with ChoiceDialogFragment. The dialog's answer comes back
     * through it rather than through a callback.
     */
    private val choiceDialogViewModel: ChoiceDialogViewModel by activityViewModels()

    /**
     * Activity-scoped and shared with the flavor picker; selected flavors arrive on its
     * flavorEvents.
     */
    private val pickersViewModel: PickersViewModel by activityViewModels()

    /**
     * The same value is passed into the exit dialog's arguments and checked again when redEvent
     * fires. This matches the dialog's answer to this request.
     */
    private val choiceRequestCode = 1000

    /**
     * After the save dialog reports success, this opens the recipes list filtered to the saved
     * recipe's category.
     */
    private val categoryListener = object : SaveRecipeDialog.RecipeSavedListener {
        override fun onRecipeSaved(eJuiceRecipe: EJuiceRecipe) {
            findNavController().navigate(
                R.id.action_toRecipesList, bundleOf(
                    "categoryId" to eJuiceRecipe.category_id
                )
            )
        }
    }

    /**
     * Each of these widget listeners forwards one value into the matching view-model setter. They
     * are attached in onCreateView, so any user edit changes currentRecipe through the view model.
     */
    private val nicotineBaseStrengthListener =
        object : NicotineBaseStrengthView.ValueListener {
            override fun onStrengthChanged(strength: Float) {
                viewModel.setNicBaseStrength(strength)
            }
        }

    private val nicotineBaseVgPgRatioListener =
        object : NicotineBaseVgPgRatioView.ValueListener {
            override fun onRatioChanged(vgPercentage: Int) {
                viewModel.setNicBaseVg(vgPercentage)
            }
        }

    private val nicotineTargetStrengthListener =
        object : NicotineTargetStrengthView.ValueListener {
            override fun onStrengthChanged(strength: Float) {
                viewModel.setNicStrength(strength)
            }
        }

    private val targetVgPgRatioListener =
        object : TargetVgPgRatioView.OnRatioChangedListener {
            override fun onRatioChanged(vgPercentage: Int) {
                viewModel.setVg(vgPercentage)
            }
        }

    private val steepTimeDaysListener =
        object : SteepTimeDaysView.OnSteepTimeListener {
            override fun onDaysChanged(days: Int) {
                viewModel.setSteepDays(days)
            }

            // The help tap is not handled here. It is posted as the string event
            // "helpEvent_steepTime" on the inherited events channel.
            override fun onHelpClicked() {
                events.post("helpEvent_steepTime")
            }
        }

    private val mixAmountListener = object : MixAmountView.ValueListener {
        override fun onAmountChanged(amountMl: Float) {
            viewModel.setAmount(amountMl)
        }
    }

    /**
     * Returns false when there are no unsaved changes. Otherwise it shows the "Warning" choice
     * dialog and returns true. The comparison uses data-class equality, so a recipe whose flavor
     * list differs from the saved copy counts as changed. Leaving the screen happens later, only
     * if the dialog answers through redEvent.
     */
    override fun shouldHideKeyboard(): Boolean {
        val eJuiceRecipe = viewModel.currentRecipe
        if (eJuiceRecipe == viewModel.savedRecipe) {
            return false
        } else {
            val choiceDialogFragment = ChoiceDialogFragment()
            choiceDialogFragment.arguments = ChoiceDialogFragmentArgs(
                "Warning",
                "The changes to this recipe have not been saved and will be lost!",
                "Do not exit",
                "Exit",
                choiceRequestCode, null
            ).toBundle()
            choiceDialogFragment.show(parentFragmentManager, "confirmExit")
            return true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each LiveData emission is consumed by a fresh handler wrapping this fragment. Observing
        // with viewLifecycleOwner stops updates when the view is destroyed.
        viewModel.nicBaseStrength.observe(viewLifecycleOwner) {
            it.consume(NicotineBaseStrengthListener(this))
        }
        viewModel.nicBaseVg.observe(viewLifecycleOwner) {
            it.consume(BaseVgPgRatioListener(this))
        }
        viewModel.nicStrength.observe(viewLifecycleOwner) {
            it.consume(TargetStrengthListener(this))
        }
        viewModel.vg.observe(viewLifecycleOwner) {
            it.consume(TargetVgPgRatioListener(this))
        }
        viewModel.steepDays.observe(viewLifecycleOwner) {
            it.consume(SteepDaysListener(this))
        }
        viewModel.suggestedSteepDays.observe(viewLifecycleOwner) {
            it.consume(SteepTipListener(this))
        }
        viewModel.amount.observe(viewLifecycleOwner) {
            it.consume(MixAmountListener(this))
        }
        viewModel.flavors.observe(viewLifecycleOwner) {
            it.consume(FlavorListListener(this))
        }
        viewModel.calculation.observe(viewLifecycleOwner) {
            it.consume(CalculationResultHandler(this))
        }
        viewModel.valid.observe(viewLifecycleOwner) {
            it.consume(SaveButtonsEnabledListener(this))
        }

        // A recipe argument drives both the activity title and the initial field values. An empty
        // name gives "New recipe"; a name such as "Mango" gives "Edit Mango".
        navArgs.recipe?.let { eJuiceRecipe ->
            activity?.let {
                var title = "New recipe"
                if (eJuiceRecipe.name.isNotEmpty()) {
                    title = String.format(Locale.getDefault(), "Edit %s", eJuiceRecipe.name)
                }
                it.title = title
            }
            viewModel.apply {
                // Runs only the first time. If the view model already holds recipes, for example
                // after the view is recreated, the user's edits are kept and not reset from the
                // argument.
                if (currentRecipe == null && savedRecipe == null) {
                    // The saved and current recipes get separate mutable flavor lists. Removing a
                    // flavor from currentRecipe therefore leaves savedRecipe's list untouched, and
                    // the two stop comparing equal in shouldHideKeyboard.
                    val recipeEntity = eJuiceRecipe.copy(
                        flavors = eJuiceRecipe.flavors.toMutableList()
                    )
                    savedRecipe = recipeEntity
                    currentRecipe = recipeEntity.copy(
                        flavors = eJuiceRecipe.flavors.toMutableList()
                    )
                }
                // Pushes every field of the current recipe through the setters so the observers
                // above refresh the widgets. The VG percentages are stored as Float but passed on
                // as Int.
                currentRecipe?.let { currentRecipeEntity ->
                    setNicBaseStrength(currentRecipeEntity.nicBaseStrength)
                    setNicBaseVg(currentRecipeEntity.nicBaseVgPercentage.toInt())
                    setNicStrength(currentRecipeEntity.nicStrength)
                    setVg(currentRecipeEntity.vgPercentage.toInt())
                    setAmount(currentRecipeEntity.amountMl)
                    setSteepDays(currentRecipeEntity.steepDays)
                    viewModel.flavorsLive.value = SingleEvent(currentRecipeEntity.flavors)
                }
            }
        }
        // Adds one chip per flavor name from the wizard into the suggested-flavors flexbox. Each
        // chip fades in and removes itself when tapped.
        navArgs.flavorWizardFlavors?.let {
            for (flavor in it) {
                view?.let {
                    val inflater = LayoutInflater.from(requireActivity())
                    // The flexbox is given as parent only so the layout params come out right.
                    // attachToRoot is false because the view is added explicitly below.
                    val v = inflater.inflate(
                        R.layout.view_flavor,
                        view?.findViewById<FlexboxLayout>(R.id.flSuggestedFlavors),
                        false
                    )
                    // Starts fully transparent. It is animated to alpha 1 over the
                    // shared_anim_duration resource once added.
                    v.alpha = 0f
                    v.findViewById<TextView>(R.id.tvName).text = flavor.capitalize()
                    // The tag holds the capitalized display text, not the raw flavor string that
                    // is passed to iconFor and FlavorRemoveListener.
                    v.tag = v.findViewById<TextView>(R.id.tvName).text
                    val duration =
                        requireContext().resources.getInteger(R.integer.shared_anim_duration)
                            .toLong()

                    view?.findViewById<FlexboxLayout>(R.id.flSuggestedFlavors)
                        ?.addView(v)
                    v.findViewById<ImageView>(R.id.ivIcon).setImageResource(iconFor(flavor))
                    v.animate().alpha(1f).setDuration(duration).start()
                    v.setOnClickListener(FlavorRemoveListener(this, flavor))
                }
            }
            view?.findViewById<LinearLayout>(R.id.clSuggestedFlavors)?.visibility =
                View.VISIBLE
            view?.findViewById<FlexboxLayout>(R.id.flSuggestedFlavors)?.visibility =
                View.VISIBLE
            // The scroll is delayed by 100 ms on the main looper so the newly added chips can be
            // laid out first. Then clSuggestedFlavors.top holds its final position, and the smooth
            // scroll runs over 250 ms.
            view?.let {
                Handler(Looper.getMainLooper()).postDelayed({
                    val scrollView = it.findViewById<NestedScrollView>(R.id.scrollView)
                    scrollView?.apply {
                        smoothScrollTo(
                            0,
                            it.findViewById<LinearLayout>(R.id.clSuggestedFlavors).top,
                            250
                        )
                    }
                }, 100)
            }
        }

        pickersViewModel.flavorEvents.observe(viewLifecycleOwner) {
            it.consume(FlavorSelectedListener(this))
        }

        // redEvent comes from an activity-wide model, so other dialogs may emit on it. Only an
        // event carrying choiceRequestCode triggers NavigateUpListener.
        choiceDialogViewModel.redEvent.observe(viewLifecycleOwner) {
            it.ifIsDialogCode(
                requestId = choiceRequestCode,
                action = NavigateUpListener(this)
            )
        }
    }

    /**
     * Collects warning codes in a fixed order and joins their bullet messages into one string. An
     * empty string means no condition matched.
     */
    internal fun buildRecipeWarnings(eJuiceRecipe: EJuiceRecipe): String {
        val warnings = StringBuilder()
        val conditions = mutableListOf<Int>()
        // Equal strengths also warn. With a base of 18 and a target of 18, the base cannot be
        // diluted at all.
        if (eJuiceRecipe.nicBaseStrength <= eJuiceRecipe.nicStrength) {
            conditions.add(NIC_BASE_TOO_WEAK)
        }
        if (eJuiceRecipe.vgPercentage == 100f) {
            conditions.add(ONE_HUNDRED_VG)
        }
        if (eJuiceRecipe.pgPercentage == 100f) {
            conditions.add(ONE_HUNDRED_PG)
        }
        // Warns only from four flavors upward; three flavors pass.
        if (eJuiceRecipe.flavors.size > 3) {
            conditions.add(TOO_MUCH_FLAVORS)
        }
        var flavorsTotal = 0f
        for (flavor in eJuiceRecipe.flavors) {
            // The whole and decimal parts are combined. For example, percentage 5 with
            // percentageDecimals 25 gives 5.25. Flavors at 5.25, 10.5 and 10 total 25.75, which
            // exceeds 25 and adds TOO_MUCH_FLAVORS_LIQUID.
            flavorsTotal += flavor.percentage + flavor.percentageDecimals / 100f
        }
        if (flavorsTotal > 25) {
            conditions.add(TOO_MUCH_FLAVORS_LIQUID)
        }
        for (c in conditions) {
            // Codes map to message text here, so the text follows the order in which the checks
            // above ran.
            val s = when (c) {
                ONE_HUNDRED_VG ->
                    "• 100% VG does not allow you to use any flavors. Flavors are usually PG based.\n"
                ONE_HUNDRED_PG ->
                    "• 100% PG is probably not what you want.\n"
                NIC_BASE_TOO_WEAK ->
                    "• Your nicotine base may be too weak.\n Try to use a stronger base or lower your target nicotine level."
                TOO_MUCH_FLAVORS ->
                    "• You may have too many flavors.\n"
                TOO_MUCH_FLAVORS_LIQUID ->
                    "• The percentages of your flavors may be too high.\n"
                else -> ""
            }
            warnings.append(s)
        }
        return warnings.toString()
    }

    /**
     * The filter is passed to the picker under the "filter" key; the add button passes an empty
     * string.
     */
    fun navigateToFlavorPicker(filter: String) {
        val args = bundleOf("filter" to filter)
        findNavController().navigate(R.id.action_toFlavorPicker, args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_calculator, container, false)

        view.findViewById<MaterialButton>(R.id.btAddFlavor)
            .setOnClickListener { navigateToFlavorPicker("") }

        // Does nothing if there is no current recipe. Otherwise it opens SaveRecipeDialog on the
        // activity's fragment manager with the recipe under "recipe". categoryListener handles the
        // result.
        view.findViewById<MaterialButton>(R.id.btSaveRecipe).setOnClickListener {
            viewModel.currentRecipe?.let {
                val saveDialog = SaveRecipeDialog(categoryListener)
                saveDialog.arguments = bundleOf("recipe" to it)
                saveDialog.show(requireActivity().supportFragmentManager, "")
            }
        }

        view.findViewById<MaterialButton>(R.id.btJustMixIt).setOnClickListener {
            viewModel.currentRecipe?.let {
                // A recipe without a name is named in place, for example "Quick Mix" followed by
                // the current date and time in the default short format. This changes
                // currentRecipe itself before it is handed to the batch screen.
                if (it.name.isEmpty()) {
                    it.name = String.format(
                        Locale.getDefault(),
                        "Quick Mix %s",
                        SimpleDateFormat.getInstance().format(Date())
                    )
                }

                // First switches to the batches navigation graph. Then it opens the new-batch
                // destination with the recipe, and popUpTo with inclusive set to true clears the
                // batches graph entry from the back stack during that navigation.
                findNavController().navigate(R.id.nav_graph_tab_batches)

                findNavController().navigate(
                    R.id.action_newBatch,
                    bundleOf("eJuiceRecipe" to it),
                    NavOptions.Builder().setPopUpTo(R.id.nav_graph_tab_batches, true)
                        .build()
                )
            }
        }

        // Connects each input widget to its forwarding listener field. The view model's observers
        // drive the widgets the other way.
        view.findViewById<NicotineBaseStrengthView>(R.id.nicotineBaseStrengthView)
            .setListener(nicotineBaseStrengthListener)
        view.findViewById<NicotineTargetStrengthView>(R.id.nicotineTargetStrengthView)
            .setListener(nicotineTargetStrengthListener)
        view.findViewById<NicotineBaseVgPgRatioView>(R.id.nicotineBaseVgPgRatioView)
            .setListener(nicotineBaseVgPgRatioListener)
        view.findViewById<TargetVgPgRatioView>(R.id.targetVgPgRatioView)
            .setListener(targetVgPgRatioListener)
        view.findViewById<MixAmountView>(R.id.amountToMixView)
            .setListener(mixAmountListener)
        view.findViewById<SteepTimeDaysView>(R.id.steepDaysView)
            .setListener(steepTimeDaysListener)

        return view
    }

    /**
     * Receives edits and removals from individual flavor rows and applies them to currentRecipe
     * through the view model.
     */
    internal inner class FlavorListener : FlavorView.FlavorListener {
        override fun onFlavorChanged(userFlavor: FlavorModel.Flavor) {
            viewModel.replaceFlavor(userFlavor)
        }

        override fun onFlavorRemoved(userFlavor: FlavorModel.Flavor) {
            viewModel.run {
                currentRecipe?.let { recipeEntity ->
                    (recipeEntity.flavors as MutableList).remove(userFlavor)
                    flavorsLive.value = SingleEvent(recipeEntity.flavors)
                    recipeRelay.accept(recipeEntity)
                }
            }
        }
    }

    companion object {
        internal const val DEFAULT_INDEX: Int = 0

        // Warning codes collected by buildRecipeWarnings
        private const val NIC_BASE_TOO_WEAK = 3
        private const val ONE_HUNDRED_VG = 4
        private const val ONE_HUNDRED_PG = 5
        private const val TOO_MUCH_FLAVORS = 6
        private const val TOO_MUCH_FLAVORS_LIQUID = 7
    }
}
