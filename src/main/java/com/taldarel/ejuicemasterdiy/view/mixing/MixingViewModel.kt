/*
 * Turns a stored e-juice recipe into display rows for the mixing screen and publishes them through
 * mixRows. recalculateMix stores the recipe and percent flag, then setup reads the flavor amounts,
 * picks a unit format from the KEY_MIX_WITH preference, looks up each flavor's stock in inventory
 * and emits the list. A preference subscription reruns setup, which does nothing until a recipe
 * has been set.
 */
package com.taldarel.ejuicemasterdiy.view.mixing

import androidx.lifecycle.viewModelScope
import app.model.InventoryModel
import app.preferences.KeyFilter
import app.preferences.PreferenceStore
import app.core.calculation.RecipeFlavorReader
import app.ui.base.RxViewModel
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import kotlinx.coroutines.launch
import common.liveevent.LiveEvent

class MixingViewModel(
    private val inventoryModel: InventoryModel,
    private val preferenceManager: PreferenceStore
) : RxViewModel() {

    /**
     * Each subclass forwards its first amount to amountMl, its second to amountGrams and its
     * percentMode flag to checkable. FlavorRow's inventory fields stay null when the flavor is not
     * found in inventory.
     */
    sealed class MixRow(
        @JvmField val amountMl: Float,
        @JvmField val amountGrams: Float,
        @JvmField val checkable: Boolean,
        @JvmField val uomFormat: UnitFormat
    ) {
        enum class UnitFormat { ML, G, BOTH }
        class MlRow(minAmount: Float, maxAmount: Float, percentMode: Boolean, uomFormat: UnitFormat) : MixRow(minAmount, maxAmount, percentMode, uomFormat)
        class GramRow(minAmount: Float, maxAmount: Float, percentMode: Boolean, uomFormat: UnitFormat) : MixRow(minAmount, maxAmount, percentMode, uomFormat)
        class NicBaseRow(@JvmField val vgRatio: Float, @JvmField val pgRatio: Float, @JvmField val strength: Float, minAmount: Float, maxAmount: Float, percentMode: Boolean, uomFormat: UnitFormat) : MixRow(minAmount, maxAmount, percentMode, uomFormat)
        class FlavorRow(@JvmField val name: String, @JvmField val brand: String?, @JvmField val inventoryMl: Float?, @JvmField val inventoryGrams: Float?, minAmount: Float, maxAmount: Float, percentMode: Boolean, uomFormat: UnitFormat) : MixRow(minAmount, maxAmount, percentMode, uomFormat)
    }

    @JvmField val mixRows = LiveEvent<List<MixRow>>()
    var currentRecipe: EJuiceRecipe? = null
    var percentMode: Boolean = false

    init {
        // Rebuild the rows whenever the "mix with" unit preference changes
        val changes = preferenceManager.changes
            .filter(KeyFilter<String>("KEY_MIX_WITH"))
        // Changes that arrive before any recipe is stored are harmless, because setup returns at
        // once while currentRecipe is null.
        subscribe(changes) { setup() }
    }

    /**
     * Both fields are stored before setup runs, since setup reads them rather than taking
     * parameters.
     */
    fun recalculateMix(recipe: EJuiceRecipe, checkable: Boolean) {
        currentRecipe = recipe
        percentMode = checkable
        setup()
    }

    fun setup() {
        val recipe = currentRecipe ?: return
        val flavorReadings = RecipeFlavorReader(recipe).read()
        viewModelScope.launch {
            val mixWithMode = preferenceManager.prefs.getInt("KEY_MIX_WITH", 3)
            // Values 1 and 2 pick grams and millilitres. Any other value, including the default 3
            // when the key is unset, shows both.
            val mixWithFormat = when (mixWithMode) {
                1 -> MixRow.UnitFormat.G
                2 -> MixRow.UnitFormat.ML
                else -> MixRow.UnitFormat.BOTH
            }

            // Row order is fixed: millilitre row, gram row, nicotine base row, then one row per
            // flavor in the order the reader returned them.
            val rows = mutableListOf<MixRow>()
            rows.add(MixRow.MlRow(flavorReadings.mlMin, flavorReadings.mlMax, percentMode, mixWithFormat))
            rows.add(MixRow.GramRow(flavorReadings.gMin, flavorReadings.gMax, percentMode, mixWithFormat))
            rows.add(MixRow.NicBaseRow(
                recipe.nicBaseVgPercentage,
                recipe.nicBasePgPercentage,
                recipe.nicBaseStrength,
                flavorReadings.nicMin,
                flavorReadings.nicMax,
                percentMode,
                mixWithFormat
            ))

            rows.addAll(flavorReadings.flavors.map { (eRecipeFlavor, mgGrams, mgPercent) ->
                val dbFlavor = inventoryModel.getItemByNameAndBrand(eRecipeFlavor.name, eRecipeFlavor.brand)
                val amountMl = dbFlavor?.amountMl?.toFloat()
                // Weight of the stock: VG and PG shares of the volume times their densities
                val amountGr = if (amountMl != null) {
                    // With 10 ml at 50% VG and 50% PG: 0.5 × 10 × 1.2614286 + 0.5 × 10 × 1.0375 ≈
                    // 11.49 g. Any share not covered by the two percentages adds no weight.
                    eRecipeFlavor.vgPercentage / 100.0f * amountMl * 1.2614286f + eRecipeFlavor.pgPercentage / 100.0f * amountMl * 1.0375f
                } else null
                MixRow.FlavorRow(
                    eRecipeFlavor.name,
                    eRecipeFlavor.brand,
                    amountMl,
                    amountGr,
                    mgGrams,
                    mgPercent,
                    percentMode,
                    mixWithFormat
                )
            })
            // Observers receive the whole list in one update, only after every inventory lookup
            // has finished.
            mixRows.setValue(rows)
        }
    }
}
