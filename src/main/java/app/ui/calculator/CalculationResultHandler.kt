/*
 * Receives a recipe with its calculation result and applies the recipe to the embedded mixing
 * fragment. It then shows or hides a warning text below that fragment. The warning appears only
 * when the calculated VG or PG amount is negative; it is styled as an error and built as HTML from
 * the owner's recipe warnings. Otherwise the text is emptied, given the normal style and hidden.
 */
package app.ui.calculator

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import app.core.calculation.CalculationResult
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment
import com.taldarel.ejuicemasterdiy.view.mixing.MixingFragment

class CalculationResultHandler(private val owner: CalculatorFragment) : (Pair<EJuiceRecipe, CalculationResult>) -> Unit {
    override fun invoke(result: Pair<EJuiceRecipe, CalculationResult>) {
        result.let { (recipe, result) ->
            val fragment: MixingFragment = owner.childFragmentManager.findFragmentById(R.id.calculationFragment) as MixingFragment
            fragment.applyRecipe(recipe, false)
            var recipeWarnings = ""
            // A pgAmountMl of -2 shows the warning, while amounts of exactly zero still count as
            // mixable.
            if (result.vgAmountMl < 0 || result.pgAmountMl < 0) {
                owner.requireView().findViewById<TextView>(R.id.tvDescription).setTextAppearance(R.style.TextTipsSmallError)
                owner.requireView().findViewById<TextView>(R.id.tvDescription).visibility = View.VISIBLE
                recipeWarnings = "This E-Juice <b>cannot be mixed!</b>\n" + owner.buildRecipeWarnings(recipe)
            } else {
                owner.requireView().findViewById<TextView>(R.id.tvDescription).setTextAppearance(R.style.TextTipsSmall)
                owner.requireView().findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
            }
            // On the normal path recipeWarnings stays empty, which clears any earlier warning
            // text.
            owner.requireView().findViewById<TextView>(R.id.tvDescription).text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(recipeWarnings, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(recipeWarnings)
                }
        }
    }
}
