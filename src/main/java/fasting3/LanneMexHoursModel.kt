/*
 * Pairs eating and fasting hour counts; FastingFullPlan holds it beside the short plan.
 */
package fasting3

data class LanneMexHoursModel(
    val eatingHours: Int,
    val fastingHours: Int
)
