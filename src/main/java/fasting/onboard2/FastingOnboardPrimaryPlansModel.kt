/*
 * Groups a recommended plan id, a Difficulty value and a plan list whose element type is left
 * open.
 */
package fasting.onboard2

data class FastingOnboardPrimaryPlansModel(
    val recommendedPlanId: String,
    val complexity: Difficulty,
    val primaryPlans: ArrayList<*>
)
