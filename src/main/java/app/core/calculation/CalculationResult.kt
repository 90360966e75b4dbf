package app.core.calculation

/**
 * Volumes of plain VG and PG still to add to a recipe so that the whole mix reaches its target
 * VG/PG ratio. A negative volume means the nicotine base and the flavors already bring more of
 * that liquid than the target allows, so the recipe cannot be mixed.
 */
data class CalculationResult(
    val vgAmountMl: Float,
    val pgAmountMl: Float
)
