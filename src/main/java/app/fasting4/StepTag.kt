/*
 * Closed set of tags, one per FastingStep subtype, each holding its own object name as a string.
 */
package app.fasting4

sealed class StepTag(val name: String) {
    data object PlanStep : StepTag("PlanStep")
    data object NewEatingTimeStep : StepTag("NewEatingTimeStep")

    /**
     * Tag for [FastingStep.PrimaryPlansStep].
     */
    data object PrimaryPlanStep : StepTag("PrimaryPlanStep")
    data object AllSetInteractiveStep :
        StepTag("AllSetInteractiveStep")
}
