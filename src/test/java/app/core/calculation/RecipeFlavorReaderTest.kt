/*
 * Checks RecipeFlavorReader against recipes worked out by hand. The recipe helper sets each PG
 * share to 100 minus the VG share. The flavor helper makes each flavor pure PG unless vg is given.
 */
package app.core.calculation

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The mixing maths of the calculator and the mixing table. */
class RecipeFlavorReaderTest {

    private fun recipe(
        amount: Float, nic: Float, vg: Float, baseStrength: Float, baseVg: Float,
        vararg flavors: FlavorModel.Flavor
    ) = EJuiceRecipe(
        0L, 0L, 0, "", "", baseVg, 100 - baseVg, baseStrength, vg, 100 - vg, nic, amount, 0,
        flavors.toMutableList()
    )

    private fun flavor(name: String, percent: Int, vg: Int = 0) =
        FlavorModel.Flavor(name, "Brand", vg, 100 - vg, percent, 0)

    @Test
    fun handComputedRecipe() {
        // 100 ml, 3 mg/ml, 70/30, base 20 mg/ml at 50/50, PG flavors at 5 % and 3 %.
        val reading = RecipeFlavorReader(
            recipe(100f, 3f, 70f, 20f, 50f, flavor("Strawberry", 5), flavor("Cream", 3))
        ).read()
        // Nicotine base: 100 ml * 3 / 20 = 15 ml, half of it VG (7.5 ml) and half PG.
        assertEquals(15f, reading.nicMin, 0.001f)
        assertEquals(5f, reading.flavors[0].second, 0.001f)
        assertEquals(3f, reading.flavors[1].second, 0.001f)
        // VG: the 70 ml target minus 7.5 ml from the base gives 62.5. PG: 30 - 7.5 - 5 - 3 gives
        // 14.5.
        assertEquals(62.5f, reading.mlMin, 0.001f)
        assertEquals(14.5f, reading.gMin, 0.001f)
        val total = reading.nicMin + reading.mlMin + reading.gMin + reading.flavors.sumOf { it.second.toDouble() }
        assertEquals(100.0, total, 0.001)
        // Grams: VG 62.5 ml * 1.2614286, PG 14.5 ml * 1.0375, a PG flavor 5 ml * 1.0375.
        assertEquals(78.839f, reading.mlMax, 0.001f)
        assertEquals(15.044f, reading.gMax, 0.001f)
        assertEquals(5.1875f, reading.flavors[0].third, 0.001f)
    }

    @Test
    fun vgFlavorCountsTowardsTheVgShare() {
        // 50 ml nicotine free at 80/20 with a 10 % flavor that is itself 50/50.
        val reading = RecipeFlavorReader(recipe(50f, 0f, 80f, 18f, 50f, flavor("Vanilla", 10, vg = 50))).read()
        // VG: 80 % of 50 ml is 40, minus the flavor's 2.5 ml of VG, gives 37.5. PG: 10 - 2.5 gives
        // 7.5.
        assertEquals(0f, reading.nicMin, 0.001f)
        assertEquals(5f, reading.flavors[0].second, 0.001f)
        assertEquals(37.5f, reading.mlMin, 0.001f)
        assertEquals(7.5f, reading.gMin, 0.001f)
    }

    @Test
    fun baseWithoutNicotineAddsNoBase() {
        // A base strength of 0 yields no nicotine volume, so the 70 and 30 targets are filled
        // entirely from VG and PG.
        val result = RecipeFlavorReader(recipe(100f, 3f, 70f, 0f, 50f)).read()
        assertEquals(0f, result.nicMin, 0.001f)
        assertEquals(70f, result.mlMin, 0.001f)
        assertEquals(30f, result.gMin, 0.001f)
    }

    @Test
    fun flavorsAbovePgShareCannotBeMixed() {
        // 90/10 leaves 10 ml of PG, but the PG flavors alone need 15 ml.
        val result = RecipeFlavorReader(recipe(100f, 0f, 90f, 20f, 50f, flavor("Apple", 15))).calculate()
        // 10 ml minus 15 ml gives -5, which shows up as a negative pgAmountMl rather than an
        // exception.
        assertTrue(result.pgAmountMl < 0)
        assertEquals(90f, result.vgAmountMl, 0.001f)
    }
}
