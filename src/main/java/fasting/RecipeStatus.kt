package fasting

import app.fasting.label.FastingWindowLabelState

/**
 * Content of the fasting tab; PlanChanged is the content shown once the current plan changes, and
 * makes the screen follow later plan updates.
 */
sealed interface RecipeStatus {
    data object PlanChanged : RecipeStatus

    /**
     * The tab while a plan is set: the timer ring (header), the plan card, the current or upcoming
     * fasting window (section) and how far the fast has gone (level).
     */
    data class ProgressStatus(
        val header: FastingTimerState,
        val card: LanneMexLabelState,
        val section: FastingWindowLabelState,
        val level: ProgressLevel,
    ) : RecipeStatus

    /** NotStarted: the next fast is upcoming; InProgress: running; Exceed: past its goal. */
    enum class ProgressLevel { NotStarted, InProgress, Exceed }
}
