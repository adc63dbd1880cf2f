/*
 * Represents the answer given to each quiz step as a sealed hierarchy, with each answer keyed by a
 * string that every step-backed subclass takes from its step's systemName. Each concrete answer
 * pairs its Question step with the user's choices or entered data, while UnknownAnswer carries
 * only a key. The default isValid accepts any answer, and MultipleChoiceAnswer replaces it with a
 * check that combines restriction overlap with isComplete.
 */
package app.bodymetrics

import app.quiz.Question
import app.quiz.QuizOption
import app.quiz.QuizRestriction
import presentation.logmeal.validation.ValidationError

sealed class StepAnswer(
    val key: String
) {

    /**
     * The default accepts any answer regardless of strict. Only MultipleChoiceAnswer overrides it.
     */
    open fun isValid(strict: Boolean) = true

    class UnknownAnswer(key: String) : StepAnswer(key = key) {
        companion object {
            /**
             * UnknownAnswer is not a data class and defines no equals, so equality is by
             * reference: only this exact instance equals UNKNOWN.
             */
            val UNKNOWN = UnknownAnswer("unknown")
        }
    }

    data class SingleChoiceAnswer(
        val step: Question.RadioButtons,
        val selectedItems: Map<QuizRestriction?, QuizOption>,
        val restrictions: Set<String>,
    ) : StepAnswer(step.systemName)

    data class MultipleChoiceAnswer(
        val step: Question.MultipleChoices,
        val selectedItems: Map<QuizRestriction?, List<QuizOption>>,
        val restrictions: Set<String>,
    ) : StepAnswer(step.systemName) {

        // Needs an option that shares no restriction with the selected ones;
        // outside strict mode a step whose options are all ready to eat is not valid.
        override fun isValid(strict: Boolean): Boolean {
            // Example: restrictions {"nuts"} and a group with options restricted to {"nuts"} and
            // {"gluten"}. The second option has no overlap, so the group passes when strict is
            // true, or when isComplete is false. With no groups the result is false.
            return step.groups.map { group ->
                group.options
                    .map { option -> (restrictions intersect option.extra?.restrictions.orEmpty()).isEmpty() }
                    .any { valid -> valid }
                    .and(strict || !isComplete())
            }.any { it }
        }

        /**
         * A step with no groups counts as complete, and an option whose extra is null counts as
         * not ready.
         */
        fun isComplete(): Boolean {
            return step.groups.all { group ->
                group.options.all { option -> option.extra?.isReadyToEat == true }
            }
        }
    }

    data class BodyMeasurementAnswer(
        val step: Question.BodyMeasurement,
        val userData: BodyMeasurementUserData,
        val validationErrors: List<ValidationError>,
    ) : StepAnswer(step.systemName)

    data class TargetWeightAnswer(
        val step: Question.TargetWeight,
        val userData: TargetWeightUserData,
        val validationErrors: List<ValidationError>,
    ) : StepAnswer(step.systemName)

}
