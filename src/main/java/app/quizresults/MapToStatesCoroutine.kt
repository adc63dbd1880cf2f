/*
 * Turns each quiz question into an empty answer state in the same order, so an answer's index
 * matches its question's index.
 */
package app.quizresults

import app.bodymetrics.BodyMeasurementUserData
import app.bodymetrics.StepAnswer
import app.bodymetrics.TargetWeightUserData
import app.units2.UnitSystem
import app.quiz.Question

internal fun QuizViewModel.mapToStates(
    items: List<Question>,
    unitSystem: UnitSystem,
): List<StepAnswer> = items.map {
    // Body measurement and target weight answers start with every value null and no validation
    // errors, and carry the given unit system. Choice answers start with no selection and take
    // selectedOptionIds as their restrictions. Any other question type becomes the shared UNKNOWN
    // answer, so three questions always give three answers.
    when (it) {
        is Question.BodyMeasurement ->
            StepAnswer.BodyMeasurementAnswer(
                step = it,
                userData = BodyMeasurementUserData(
                    unitSystem = unitSystem,
                    currentWeight = null,
                    height = null,
                    heightIn = null,
                    age = null,
                ),
                validationErrors = emptyList()
            )

        is Question.TargetWeight ->
            StepAnswer.TargetWeightAnswer(
                step = it,
                userData = TargetWeightUserData(unitSystem = unitSystem, targetWeight = null),
                validationErrors = emptyList(),
            )

        is Question.MultipleChoices ->
            StepAnswer.MultipleChoiceAnswer(
                step = it,
                selectedItems = emptyMap(),
                restrictions = selectedOptionIds,
            )

        is Question.RadioButtons ->
            StepAnswer.SingleChoiceAnswer(
                step = it,
                selectedItems = emptyMap(),
                restrictions = selectedOptionIds,
            )

        else ->
            StepAnswer.UnknownAnswer.UNKNOWN
    }
}
