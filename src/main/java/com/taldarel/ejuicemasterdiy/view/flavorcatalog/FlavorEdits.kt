/*
 * Saves flavour edits and formats the percentage for display. saveEdits runs the percentage job
 * and then the steeping job in one coroutine, so they never overlap. percentageText turns 3.5f
 * into "3.5", 4.0f into "4" and 10.0f into "10"; toPlainString avoids the "1E+1" that
 * stripTrailingZeros gives for 10.
 */
package com.taldarel.ejuicemasterdiy.view.flavorcatalog

import androidx.lifecycle.viewModelScope
import app.catalog.ui.SetSteepingJob
import app.catalog.ui.SetSuggestedPercentageJob
import kotlinx.coroutines.launch

/**
 * Saves the values typed on the flavour page, one job after the other; a null value is left as is.
 */
fun FlavorViewModel.saveEdits(percentage: Float?, steeping: Int?) {
    // viewModelScope cancels this coroutine when the ViewModel is cleared.
    viewModelScope.launch {
        if (percentage != null) SetSuggestedPercentageJob(this@saveEdits, percentage).run()
        if (steeping != null) SetSteepingJob(this@saveEdits, steeping).run()
    }
}

/** The percentage as the page shows it: no trailing zeros, e.g. 3.5 or 4. */
fun percentageText(percent: Float): String = percent.toBigDecimal().stripTrailingZeros().toPlainString()
