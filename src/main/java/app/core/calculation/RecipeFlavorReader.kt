/*
 * mix() computes a recipe's volumes: the nicotine base from the strengths, each flavor from its
 * percentage, and plain VG and PG for the rest of the target ratio. read() adds grams for the
 * table, while calculate() keeps only VG and PG. Both recompute from the recipe on every call.
 */
package app.core.calculation

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.model.FlavorModel

/**
 * The mixing maths of one recipe: how much nicotine base, flavor, VG and PG go into it, in
 * millilitres and in grams.
 *
 * For 100 ml at 3 mg/ml and 70/30 VG/PG, with a 20 mg/ml 50/50 nicotine base and two PG flavors at
 * 5 % and 3 %: nicotine base 100 * 3 / 20 = 15 ml (7.5 ml VG, 7.5 ml PG), flavors 5 ml and 3 ml,
 * VG to add 70 - 7.5 = 62.5 ml, PG to add 30 - 7.5 - 8 = 14.5 ml; 15 + 5 + 3 + 62.5 + 14.5 = 100.
 */
class RecipeFlavorReader(private val recipe: EJuiceRecipe) {

    /**
     * Each pair of values is one row of the mixing table, as (millilitres, grams):
     * mlMin/mlMax the VG to add, gMin/gMax the PG to add, nicMin/nicMax the nicotine base.
     * Each flavor comes with its millilitres and its grams, in the recipe's order.
     */
    class Reading(
        val flavors: List<Triple<FlavorModel.Flavor, Float, Float>>,
        val mlMin: Float,
        val mlMax: Float,
        val gMin: Float,
        val gMax: Float,
        val nicMin: Float,
        val nicMax: Float
    )

    fun read(): Reading {
        val mix = mix()
        /**
         * Each flavor is paired with mix.flavorMl and mix.flavorGrams by index; mix() adds one
         * entry per flavor in the same order.
         */
        val flavors = recipe.flavors.mapIndexed { index, flavor ->
            Triple(flavor, mix.flavorMl[index].toFloat(), mix.flavorGrams[index].toFloat())
        }
        return Reading(
            flavors,
            mix.vgMl.toFloat(),
            (mix.vgMl * VG_DENSITY).toFloat(),
            mix.pgMl.toFloat(),
            (mix.pgMl * PG_DENSITY).toFloat(),
            mix.nicBaseMl.toFloat(),
            mix.nicBaseGrams.toFloat()
        )
    }

    fun calculate(): CalculationResult {
        val mix = mix()
        return CalculationResult(mix.vgMl.toFloat(), mix.pgMl.toFloat())
    }

    private class Mix(
        val nicBaseMl: Double,
        val nicBaseGrams: Double,
        val flavorMl: List<Double>,
        val flavorGrams: List<Double>,
        val vgMl: Double,
        val pgMl: Double
    )

    private fun mix(): Mix {
        val amount = recipe.amountMl.toDouble()

        // Nicotine base: enough of it to bring the target strength into the whole amount. A base
        // without nicotine cannot supply any, so none is used.
        val baseStrength = recipe.nicBaseStrength.toDouble()
        /**
         * Example: 100 ml at 3 mg/ml from a 20 mg/ml base gives 15 ml. A base strength of zero or
         * less gives 0 ml, even when the recipe asks for nicotine.
         */
        val nicBaseMl = if (baseStrength > 0) amount * recipe.nicStrength / baseStrength else 0.0
        val (nicBaseVg, nicBasePg) = shares(recipe.nicBaseVgPercentage, recipe.nicBasePgPercentage)
        // The nicotine itself takes strength / 1010 of the base's volume (1.01 g/ml = 1010 mg/ml);
        // the rest is the base's VG/PG carrier.
        val nicotineShare = (baseStrength / (NICOTINE_DENSITY * 1000)).coerceIn(0.0, 1.0)
        /**
         * The base density mixes nicotine and carrier by volume share. For a 20 mg/ml 50/50 base,
         * 0.0198 * 1.01 + 0.9802 * 1.1495 ≈ 1.147 g/ml, so 15 ml weigh about 17.2 g.
         */
        val nicBaseDensity = nicotineShare * NICOTINE_DENSITY +
                (1 - nicotineShare) * (nicBaseVg * VG_DENSITY + nicBasePg * PG_DENSITY)

        var flavorsVg = 0.0
        var flavorsPg = 0.0
        val flavorMl = mutableListOf<Double>()
        val flavorGrams = mutableListOf<Double>()
        for (flavor in recipe.flavors) {
            // completePercentage() is taken as a percent of the whole amount: 5 at 100 ml gives 5
            // ml.
            val ml = amount * flavor.completePercentage() / 100.0
            val (vg, pg) = shares(flavor.vgPercentage.toFloat(), flavor.pgPercentage.toFloat())
            flavorsVg += ml * vg
            flavorsPg += ml * pg
            flavorMl.add(ml)
            // Each flavor's grams come from its own VG/PG shares at the VG and PG densities.
            flavorGrams.add(ml * (vg * VG_DENSITY + pg * PG_DENSITY))
        }

        // What the nicotine base and the flavors bring counts towards the target shares; the rest
        // is added as plain VG and PG.
        val (targetVg, targetPg) = shares(recipe.vgPercentage, recipe.pgPercentage)
        /**
         * Since every shares() pair sums to one, base + flavors + VG + PG always add up to amount.
         * For example, a 5 % VG target with that 15 ml 50/50 base and no flavors gives 5 - 7.5 =
         * -2.5 ml VG.
         */
        val vgMl = amount * targetVg - nicBaseMl * nicBaseVg - flavorsVg
        val pgMl = amount * targetPg - nicBaseMl * nicBasePg - flavorsPg

        return Mix(nicBaseMl, nicBaseMl * nicBaseDensity, flavorMl, flavorGrams, vgMl, pgMl)
    }

    /**
     * VG and PG percentages as shares of one, e.g. 70 and 30 give 0.7 and 0.3. A liquid with no
     * ratio stated counts as PG.
     */
    private fun shares(vgPercentage: Float, pgPercentage: Float): Pair<Double, Double> {
        val vg = vgPercentage.toDouble().coerceAtLeast(0.0)
        val pg = pgPercentage.toDouble().coerceAtLeast(0.0)
        val total = vg + pg
        // Percentages need not total 100: 60 and 60 give 0.5 and 0.5. Negatives count as 0, so -10
        // and 50 give 0 and 1.
        return if (total > 0) Pair(vg / total, pg / total) else Pair(0.0, 1.0)
    }

    companion object {
        /** Densities in g/ml, the same the mixing table uses for inventory stock. */
        private const val VG_DENSITY = 1.2614286
        private const val PG_DENSITY = 1.0375
        private const val NICOTINE_DENSITY = 1.01
    }
}
