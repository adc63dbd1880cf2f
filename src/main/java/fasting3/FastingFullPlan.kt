package fasting3

/**
 * Pairs a plan's dates with its eating and fasting hour split.
 */
data class FastingFullPlan(
    val shortPlan: LanneMex.ReadablePlan,
    val hours: LanneMexHoursModel
)
