package fasting3

import java.time.LocalDateTime

/**
 * Pairs a plan's dates with its eating and fasting hour split.
 */
data class FastingFullPlan(
    val shortPlan: LanneMex.ReadablePlan,
    val hours: LanneMexHoursModel
) {
    /** True once the plan's end date has passed, so the local plan needs a sync. */
    val isLanneMexOutdated: Boolean
        get() = shortPlan.endDate.isBefore(LocalDateTime.now())
}
