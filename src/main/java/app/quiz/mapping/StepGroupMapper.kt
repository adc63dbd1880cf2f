/*
 * Converts an API step group into a QuizRestriction by mapping its kind, title key, items and
 * rendering type. Items go through the injected StepGroupItemMapper, which turns each one into an
 * option.
 */
package app.quiz.mapping

import com.veltelio.uniwell.data.api.models.quiz.StepGroupApiModel
import mapping.Mapper
import app.quiz.LocalizedText
import app.quiz.QuizRestriction

class StepGroupMapper(
    private val stepGroupItemMapper: StepGroupItemMapper
) : Mapper<StepGroupApiModel, QuizRestriction>() {

    override fun map(from: StepGroupApiModel): QuizRestriction {
        val restrictionType = when (from.type) {
            StepGroupApiModel.StepGroupKind.Default -> QuizRestriction.Type.Default
            StepGroupApiModel.StepGroupKind.RestrictionSet -> QuizRestriction.Type.RestrictionSet
            StepGroupApiModel.StepGroupKind.Restriction -> QuizRestriction.Type.Restriction
            StepGroupApiModel.StepGroupKind.ReadyToEat -> QuizRestriction.Type.ReadyToEat
            // A missing or Unknown kind falls back to Default instead of failing.
            null, StepGroupApiModel.StepGroupKind.Unknown -> QuizRestriction.Type.Default
        }
        // Group titles are only ever read as translation keys; there is no plain-text path here.
        val title = if (from.titleResId != null) {
            LocalizedText(LocalizedText.LocalizedTextKind.LokaliseKey, from.titleResId)
        } else {
            LocalizedText.EMPTY
        }
        val options = stepGroupItemMapper.mapList(from.items)
        // Divider renders as LINE. Text, and any other or missing rendering type, shows as TEXT.
        val questionType = when (from.renderingType) {
            StepGroupApiModel.StepGroupType.Text -> QuizRestriction.Display.TEXT
            StepGroupApiModel.StepGroupType.Card -> QuizRestriction.Display.CARD
            StepGroupApiModel.StepGroupType.Divider -> QuizRestriction.Display.LINE
            else -> QuizRestriction.Display.TEXT
        }
        return QuizRestriction(
            type = restrictionType,
            title = title,
            options = options,
            display = questionType
        )
    }
}
