/*
 * Builds a quiz Question from one API step. The shared texts are derived first, then the groups
 * are converted through the injected StepGroupMapper. The step type then picks which Question
 * subtype is created. The companion's text helpers are extensions on StepApiModel, so they read
 * the step's fields directly.
 */
package app.quiz.mapping

import com.veltelio.uniwell.data.api.models.quiz.StepApiModel
import mapping.Mapper
import app.quiz.LocalizedText
import app.quiz.Question

class StepMapper(
    private val stepGroupMapper: StepGroupMapper
) : Mapper<StepApiModel, Question>() {

    override fun map(from: StepApiModel): Question {
        val hint = from.mapHint()
        val value = from.mapValue()
        val resourceKey = from.mapResourceKey()
        // Groups are mapped before the type is checked. They are therefore converted even for
        // steps whose Question does not take them, such as Email or Unknown. Copying them into an
        // ArrayList gives a mutable list.
        val stepGroups = ArrayList(stepGroupMapper.mapList(from.groups))
        return when (from.type) {
            StepApiModel.StepType.Unknown -> Question.Empty.EMPTY
            StepApiModel.StepType.RadioButton -> Question.RadioButtons(from.systemName, hint, value, resourceKey, stepGroups)
            // Multiple choice and ingredient steps pass true as the last flag, and restriction
            // steps pass false. Otherwise these three build the same MultipleChoices.
            StepApiModel.StepType.MultipleChoice -> Question.MultipleChoices(from.systemName, hint, value, resourceKey, stepGroups, true)
            StepApiModel.StepType.Ingredient -> Question.MultipleChoices(from.systemName, hint, value, resourceKey, stepGroups, true)
            StepApiModel.StepType.Restriction -> Question.MultipleChoices(from.systemName, hint, value, resourceKey, stepGroups, false)
            StepApiModel.StepType.Email -> Question.Email(from.systemName, hint, value, resourceKey)
            StepApiModel.StepType.DesiredWeight -> Question.TargetWeight(from.systemName, hint, value, resourceKey)
            StepApiModel.StepType.BodyMeasurement -> Question.BodyMeasurement(from.systemName, hint, value, resourceKey)
            // Ready-to-eat steps reuse the radio button question.
            StepApiModel.StepType.ReadyToEat -> Question.RadioButtons(from.systemName, hint, value, resourceKey, stepGroups)
        }
    }

    companion object {
        private fun StepApiModel.mapHint(): LocalizedText {
            return when {
                title != null -> LocalizedText(LocalizedText.LocalizedTextKind.PlainText, title)
                titleTranslationKey != null -> LocalizedText(LocalizedText.LocalizedTextKind.LokaliseKey, titleTranslationKey)
                else -> LocalizedText.EMPTY
            }
        }

        private fun StepApiModel.mapValue(): LocalizedText {
            return when {
                subTitle != null -> LocalizedText(LocalizedText.LocalizedTextKind.PlainText, subTitle)
                subTitleTranslationKey != null -> LocalizedText(LocalizedText.LocalizedTextKind.LokaliseKey, subTitleTranslationKey)
                else -> LocalizedText.EMPTY
            }
        }

        /**
         * Unlike the hint and the value, the resource key comes only from a translation key. It is
         * empty whenever that key is null.
         */
        private fun StepApiModel.mapResourceKey(): LocalizedText {
            return when {
                additionalTitleTranslationKey != null -> LocalizedText(LocalizedText.LocalizedTextKind.LokaliseKey, additionalTitleTranslationKey)
                else -> LocalizedText.EMPTY
            }
        }
    }
}
