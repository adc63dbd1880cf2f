/*
 * Captures the inputs for showQuizSummary as fields, so the call can be stored and invoked later
 * inside composition. Invoking it forwards each field by name, including the two nullable quiz
 * callbacks and the back handler.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable
import app.units2.UnitSystem
import app.monetization.UserInputsProvider
import kotlin.jvm.functions.Function0
import quiz.QuizCallback

class InterestsStepComposable(
    private val userInputsProvider: UserInputsProvider,
    private val interests: List<Int>,
    private val unitSystem: UnitSystem,
    private val onInterestSelected: QuizCallback?,
    private val onConfirm: QuizCallback?,
    private val onPreviousPressed: Function0<Unit>
) {
    @Composable
    operator fun invoke() = showQuizSummary(
        userInputsProvider = userInputsProvider,
        interests = interests,
        unitSystem = unitSystem,
        onInterestSelected = onInterestSelected,
        onConfirm = onConfirm,
        onPreviousPressed = onPreviousPressed
    )
}
