/*
 * Keeps the recipe being calculated and turns each edit into persisted preferences, one-shot UI
 * events and a recalculation. Every setter mutates currentRecipe, stores the value as the
 * preferred default, announces the preference key on the store's changes relay, and emits a
 * SingleEvent through its LiveData. Most setters then push the recipe into recipeRelay, whose
 * subscriber computes the calculation result, a validity flag and a suggested steep time. Setters
 * do nothing until currentRecipe is assigned.
 */
package com.taldarel.ejuicemasterdiy.view.calculator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.calculation.CalculationResult
import app.core.calculation.RecipeFlavorReader
import app.icons.SingleEvent
import app.preferences.PreferenceStore
import app.ui.base.RxViewModel
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.jakewharton.rxrelay2.PublishRelay
import java.util.Locale
import kotlin.math.max

class CalculatorViewModel(
        private val preferenceManager: PreferenceStore
) : RxViewModel() {
    /**
     * Every setter returns without effect while this is null.
     */
    @JvmField var currentRecipe: EJuiceRecipe? = null

    /**
     * Fed by every setter except setSteepDays; the init block turns each pushed recipe into
     * calculation, validity and steep-day events.
     */
    @JvmField val recipeRelay = PublishRelay.create<EJuiceRecipe>()
    var savedRecipe: EJuiceRecipe? = null

    private val nicBaseStrengthLive = MutableLiveData<SingleEvent<Float>>()
    val nicBaseStrength: LiveData<SingleEvent<Float>> = nicBaseStrengthLive

    private val nicBaseVgLive = MutableLiveData<SingleEvent<Int>>()
    val nicBaseVg: LiveData<SingleEvent<Int>> = nicBaseVgLive

    private val nicStrengthLive = MutableLiveData<SingleEvent<Float>>()
    val nicStrength: LiveData<SingleEvent<Float>> = nicStrengthLive

    private val vgLive = MutableLiveData<SingleEvent<Int>>()
    val vg: LiveData<SingleEvent<Int>> = vgLive

    private val steepDaysLive = MutableLiveData<SingleEvent<Int>>()
    val steepDays: LiveData<SingleEvent<Int>> = steepDaysLive

    private val suggestedSteepDaysLive = MutableLiveData<SingleEvent<Int>>()
    val suggestedSteepDays: LiveData<SingleEvent<Int>> = suggestedSteepDaysLive

    private val amountLive = MutableLiveData<SingleEvent<Float>>()
    val amount: LiveData<SingleEvent<Float>> = amountLive

    /**
     * Public and mutable, unlike its siblings, so flavor lists can be posted from outside; nothing
     * in this class writes it.
     */
    @JvmField val flavorsLive = MutableLiveData<SingleEvent<List<FlavorModel.Flavor>>>()
    val flavors: LiveData<SingleEvent<List<FlavorModel.Flavor>>> = flavorsLive

    private val calculationLive = MutableLiveData<SingleEvent<Pair<EJuiceRecipe, CalculationResult>>>()
    val calculation: LiveData<SingleEvent<Pair<EJuiceRecipe, CalculationResult>>> = calculationLive

    private val validLive = MutableLiveData<SingleEvent<Boolean>>()
    val valid: LiveData<SingleEvent<Boolean>> = validLive

    init {
        // Runs through subscribeDelayed with a 500 argument and publishes the recipe together with
        // its freshly computed result.
        subscribeDelayed(recipeRelay, 500) { recipe ->
            val calculation = RecipeFlavorReader(recipe).calculate()

            calculationLive.setValue(SingleEvent(recipe to calculation))

            // Negative PG is checked first, and any non-zero code means invalid; for example
            // pgAmountMl of -2 gives 2, so valid becomes false.
            val invalidResource = when {
                calculation.pgAmountMl < 0 -> 2
                calculation.vgAmountMl < 0 -> 1
                else -> 0
            }

            validLive.setValue(SingleEvent(invalidResource == 0))

            // Stays 0 when the recipe has no flavors.
            var maxSteep = 0

            if (recipe.flavors.isNotEmpty()) {
                // A null steeping counts as 0; flavors with 7, null and 14 give 14.
                recipe.flavors.forEach { maxSteep = max(maxSteep, it.steeping ?: 0) }

                // No flavor specifies a steep time: estimate one from the flavor names
                if (maxSteep <= 0) {
                    // The name fallback starts at 1; custard or cream raise it to 15 and vanilla
                    // or pie to 10, and max keeps the highest, so "vanilla custard" yields 15.
                    maxSteep = 1
                    recipe.flavors.forEach {
                        val n = it.name.lowercase(Locale.getDefault())
                        if (n.contains("custard") || n.contains("cream")) {
                            maxSteep = max(15, maxSteep)
                        }
                        if (n.contains("vanilla") || n.contains("pie")) {
                            maxSteep = max(10, maxSteep)
                        }
                    }
                }
            }

            // Only unsaved recipes (id 0) get their steep days overwritten and a steepDays event;
            // saved recipes keep their value but still get the suggestion.
            if (recipe.id == 0L) {
                recipe.steepDays = maxSteep
                steepDaysLive.setValue(SingleEvent(maxSteep))
            }

            suggestedSteepDaysLive.setValue(SingleEvent(maxSteep))
        }
    }

    fun setAmount(amountMl: Float) {
        val recipe = currentRecipe ?: return
        recipe.amountMl = amountMl

        // apply writes asynchronously; the key is announced right after so listeners re-read the
        // new preferred amount.
        preferenceManager.prefs.edit()
                .putFloat("KEY_PREFERRED_MIX_AMOUNT_ML", amountMl)
                .apply()

        preferenceManager.changes.accept("KEY_PREFERRED_MIX_AMOUNT_ML")
        amountLive.setValue(SingleEvent(amountMl))
        recipeRelay.accept(recipe)
    }

    fun setNicBaseStrength(strength: Float) {
        val recipe = currentRecipe ?: return
        recipe.nicBaseStrength = strength

        nicBaseStrengthLive.setValue(SingleEvent(recipe.nicBaseStrength))

        // A zero base strength forces the target strength to zero; setNicStrength saves and pushes
        // the recipe too, so the relay receives it twice.
        if (strength == 0f) {
            setNicStrength(0f)
        }

        preferenceManager.prefs.edit()
                .putFloat("KEY_PREFERRED_NIC_BASE_STRENGTH", strength)
                .apply()

        preferenceManager.changes.accept("KEY_PREFERRED_NIC_BASE_STRENGTH")

        recipeRelay.accept(recipe)
    }

    fun setNicBaseVg(percent: Int) {
        val recipe = currentRecipe ?: return
        recipe.nicBaseVgPercentage = percent.toFloat()
        // PG is kept as the complement of VG, so 70 gives 30.
        recipe.nicBasePgPercentage = 100 - recipe.nicBaseVgPercentage

        nicBaseVgLive.setValue(SingleEvent(recipe.nicBaseVgPercentage.toInt()))

        preferenceManager.prefs.edit()
                .putFloat("KEY_PREFERRED_NIC_BASE_VG", recipe.nicBaseVgPercentage)
                .apply()

        preferenceManager.changes.accept("KEY_PREFERRED_NIC_BASE_VG")

        recipeRelay.accept(recipe)
    }

    fun setNicStrength(strength: Float) {
        val recipe = currentRecipe ?: return
        recipe.nicStrength = strength

        nicStrengthLive.setValue(SingleEvent(recipe.nicStrength))

        preferenceManager.prefs.edit()
                .putFloat("KEY_PREFERRED_TARGET_NIC_STREGTH", strength)
                .apply()

        preferenceManager.changes.accept("KEY_PREFERRED_TARGET_NIC_STREGTH")

        recipeRelay.accept(recipe)
    }

    fun setVg(percent: Int) {
        val recipe = currentRecipe ?: return
        recipe.vgPercentage = percent.toFloat()
        recipe.pgPercentage = 100 - recipe.vgPercentage

        vgLive.setValue(SingleEvent(recipe.vgPercentage.toInt()))

        preferenceManager.prefs.edit()
                .putFloat("KEY_PREFERRED_TARGET_VG", recipe.vgPercentage)
                .apply()

        preferenceManager.changes.accept("KEY_PREFERRED_TARGET_VG")

        recipeRelay.accept(recipe)
    }

    fun replaceFlavor(userFlavor: FlavorModel.Flavor) {
        val recipe = currentRecipe ?: return

        // Flavors are matched by name and brand together, and the first match wins.
        val indexOfFlavor = recipe.flavors.indexOfFirst {
            it.name == userFlavor.name && it.brand == userFlavor.brand
        }

        // A flavor not already in the recipe is ignored rather than added.
        if (indexOfFlavor == -1) {
            return
        }

        (recipe.flavors as MutableList).removeAt(indexOfFlavor)
        (recipe.flavors as MutableList).add(indexOfFlavor, userFlavor)
        // The replacement was inserted at the old index, so flavor order is unchanged; the cast
        // requires flavors to be a mutable list at runtime.
        recipeRelay.accept(recipe)
    }

    /**
     * Unlike the other setters this neither saves a preference nor pushes to recipeRelay, so it
     * triggers no recalculation.
     */
    fun setSteepDays(days: Int) {
        val recipe = currentRecipe ?: return
        recipe.steepDays = days
        steepDaysLive.setValue(SingleEvent(recipe.steepDays))
    }

}
