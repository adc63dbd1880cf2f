package fasting3

/**
 * Pairs a plan's dates with its eating and fasting hour split.
 */
internal data class FastingFullPlan(
    val shortPlan: LanneMex.Readable,
    val hours: LanneMexHoursModel
)
