/*
 * Stores the given step value as the step title resource.
 */
package app.quizresults

internal fun QuizViewModel.updateTopPanelElevation(step: Int) {
    stepTitleRes.value = step
}
