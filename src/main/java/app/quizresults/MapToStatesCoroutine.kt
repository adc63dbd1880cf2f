package app.quizresults

import app.meltato.BodyMeasurementUserData
import app.meltato.StepAnswer
import app.meltato.TargetWeightUserData
import app.units2.UnitSystem
import app.quiz.Question

/**
 * Output keeps the order and size of items, one StepAnswer per question.
 */
internal fun QuizViewModel.mapToStates(
    items: List<Question>,
    unitSystem: UnitSystem,
): List<StepAnswer> = items.map {
    // Unrecognised question types map to the shared UNKNOWN answer instead of failing the whole
    // list.
    when (it) {
        is Question.BodyMeasurement ->
            StepAnswer.BodyMeasurementAnswer(
                question = it,
                userData = BodyMeasurementUserData(measurementUnit = unitSystem),
                selectedOptionIds = emptyList()
            )

        is Question.TargetWeight ->
            StepAnswer.TargetWeightAnswer(
                question = it,
                userData = TargetWeightUserData(measurementUnit = unitSystem),
                selectedOptionIds = emptyList(),
            )

        is Question.MultipleChoices ->
            StepAnswer.MultipleChoiceAnswer(
                question = it,
                selectedOptionIds = getSelectedOptionIds(),
                userData = emptyMap(),
            )

        is Question.RadioButtons ->
            StepAnswer.SingleChoiceAnswer(
                question = it,
                swappableIndices = getSelectedOptionIds(),
                userData = emptyMap(),
            )

        else ->
            StepAnswer.UnknownAnswer.UNKNOWN
    }
}
