package app.quiz.mapping

import com.veltelio.uniwell.data.api.models.quiz.StepGroupApiModel
import mapping.Mapper
import app.quiz.LocalizedText
import app.quiz.QuizRestriction

class StepGroupMapper(
    private val stepGroupItemMapper: StepGroupItemMapper
) : Mapper<StepGroupApiModel, QuizRestriction>() {

    override fun map(from: StepGroupApiModel): QuizRestriction {
        // A missing group type defaults to Default rather than failing.
        val restrictionType = when (from.type) {
            StepGroupApiModel.GroupType.Default -> QuizRestriction.GroupType.Default
            StepGroupApiModel.GroupType.RestrictionSet -> QuizRestriction.GroupType.RestrictionSet
            StepGroupApiModel.GroupType.Restriction -> QuizRestriction.GroupType.Restriction
            StepGroupApiModel.GroupType.ReadyToEat -> QuizRestriction.GroupType.ReadyToEat
            null -> QuizRestriction.GroupType.Default
        }
        // Group titles come only from a key; there is no literal-text form here, unlike items and
        // steps.
        val title = if (from.titleKey != null) {
            LocalizedText(LocalizedText.LocalizedTextKind.LokaliseKey, from.titleKey)
        } else {
            LocalizedText.EMPTY
        }
        val options = stepGroupItemMapper.mapList(from.items)
        // Any appearance not listed, including null, is shown as Text.
        val questionType = when (from.appearance) {
            StepGroupApiModel.Appearance.Text -> QuizRestriction.Appearance.Text
            StepGroupApiModel.Appearance.Card -> QuizRestriction.Appearance.Card
            StepGroupApiModel.Appearance.Divider -> QuizRestriction.Appearance.Divider
            else -> QuizRestriction.Appearance.Text
        }
        return QuizRestriction(
            type = restrictionType,
            title = title,
            options = options,
            questionType = questionType
        )
    }
}
