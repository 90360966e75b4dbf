/*
 * Formats a Float with a fixed count of decimals through DecimalFormat, which rounds half-even
 * (2.25f with 1 gives "2.2") and uses the default locale.
 */
package app.model

import java.text.DecimalFormat

/**
 * Formats the number with exactly the given count of decimals, e.g. 70f with 0 gives "70" and
 * 2.5f with 1 gives "2.5".
 */
fun Float.formatToNumDecimals(decimals: Int): String {
    val pattern = if (decimals > 0) "0." + "0".repeat(decimals) else "0"
    return DecimalFormat(pattern).format(this)
}
