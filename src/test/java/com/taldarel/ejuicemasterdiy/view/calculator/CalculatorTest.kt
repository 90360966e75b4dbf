/*
 * Launches past the wizard and opens the calculator on MixDriver's fixed recipe. It checks the
 * five-row mixing table against hand-computed ml amounts, then changes the amount to mix and one
 * flavor's percentage. After each edit it waits for the table or the warning to update.
 */
package com.taldarel.ejuicemasterdiy.view.calculator

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.view.batch.MixDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A recipe designed in the calculator shows its mixing table, which follows each edit. */
@RunWith(RobolectricTestRunner::class)
class CalculatorTest {

    @Test
    fun mixingTableMatchesHandComputationAndFollowsEdits() {
        val activity = MixDriver.launch()
        // What the categories' "new recipe" button does, with this recipe instead of the defaults.
        activity.navController.navigate(R.id.action_newRecipeFromCategories,
            bundleOf("eJuiceRecipe" to MixDriver.recipe(), "flavorWizardFlavors" to null))
        // The table is filled asynchronously after navigation, so the test waits for all five rows
        // before reading them.
        MixDriver.settle { MixDriver.mixingRows(activity).size == 5 }
        // Worked case for 100 ml: nicotine base 100 × 3 / 20 = 15 ml, split 7.5 VG and 7.5 PG. The
        // flavors take 5 + 3 = 8 ml of PG. That leaves VG 70 − 7.5 = 62.5 and PG 30 − 7.5 − 8 =
        // 14.5.
        assertEquals(listOf(
            "Vegetable Glycerine: 62.50 ml", "Propylene Glycol: 14.50 ml", "Nicotine base: 15.00 ml",
            "Strawberry: 5.00 ml", "Cream: 3.00 ml"
        ), MixDriver.mixingRows(activity))

        val view = MixDriver.screen(activity).requireView()
        // Typing into the amount field alone is enough to recompute the table; no button is
        // pressed.
        view.findViewById<View>(R.id.amountToMixView).findViewById<EditText>(R.id.etValue).setText("50")
        MixDriver.settle { MixDriver.mixingRows(activity).contains("Nicotine base: 7.50 ml") }
        // At 50 ml every amount halves, so VG is 62.5 / 2 = 31.25 and the base is 15 / 2 = 7.5.
        assertEquals("Vegetable Glycerine: 31.25 ml", MixDriver.mixingRows(activity)[0])

        // Strawberry at 40 % needs more PG than 30/70 leaves: the recipe cannot be mixed.
        val strawberry = view.findViewById<LinearLayout>(R.id.llFlavors).getChildAt(0)
        // At 50 ml, 40 % strawberry is 20 ml, plus 1.5 ml cream and 3.75 ml of PG from the base.
        // That makes 25.25 ml of PG against the 15 ml that 30 % allows.
        strawberry.findViewById<EditText>(R.id.etValue).setText("40")
        val description = view.findViewById<TextView>(R.id.tvDescription)
        MixDriver.settle { description.visibility == View.VISIBLE }
        assertTrue(description.text.toString().contains("cannot be mixed"))
        // An unmixable recipe disables both saving it and mixing it.
        assertFalse(view.findViewById<View>(R.id.btSaveRecipe).isEnabled)
        assertFalse(view.findViewById<View>(R.id.btJustMixIt).isEnabled)
    }
}
