package fasting

/**
 * Content of the fasting tab; PlanChanged is the content shown once the current plan changes, and
 * makes the screen follow later plan updates.
 */
sealed interface RecipeStatus {
    data object PlanChanged : RecipeStatus
}
