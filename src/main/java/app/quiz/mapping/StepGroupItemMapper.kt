/*
 * Turns one API quiz step item into a QuizOption. The title and subtitle each become localized
 * text, and the icon and action enums are translated one to one. A nested extra block is handed to
 * the injected ExtraMapper.
 */
package app.quiz.mapping

import com.veltelio.uniwell.data.api.models.quiz.StepGroupItemApiModel
import app.model3.IconRes
import mapping.Mapper
import app.quiz.LocalizedText
import app.quiz.QuizOption

class StepGroupItemMapper(
    private val stepGroupItemExtraMapper: ExtraMapper
) : Mapper<StepGroupItemApiModel, QuizOption>() {

    override fun map(from: StepGroupItemApiModel): QuizOption {
        // Literal text wins over a translation key when both are present. With neither, the result
        // is LocalizedText.EMPTY. The subtitle below follows the same order.
        val title = when {
            from.title != null -> LocalizedText(LocalizedText.LocalizedTextKind.PlainText, from.title)
            from.titleTranslationKey != null -> LocalizedText(LocalizedText.LocalizedTextKind.LokaliseKey, from.titleTranslationKey)
            else -> LocalizedText.EMPTY
        }
        val subtitle = when {
            from.subTitle != null -> LocalizedText(LocalizedText.LocalizedTextKind.PlainText, from.subTitle)
            from.subTitleTranslationKey != null -> LocalizedText(LocalizedText.LocalizedTextKind.LokaliseKey, from.subTitleTranslationKey)
            else -> LocalizedText.EMPTY
        }
        val icon = when (from.iconType) {
            StepGroupItemApiModel.IconType.Male -> IconRes.Male
            StepGroupItemApiModel.IconType.Female -> IconRes.Female
            StepGroupItemApiModel.IconType.EatLate -> IconRes.EatLate
            StepGroupItemApiModel.IconType.IceCream -> IconRes.IceCream
            StepGroupItemApiModel.IconType.SoftDrink -> IconRes.SoftDrink
            StepGroupItemApiModel.IconType.Cocktail -> IconRes.Cocktail
            StepGroupItemApiModel.IconType.Salt -> IconRes.Salt
            StepGroupItemApiModel.IconType.Sad -> IconRes.Sad
            StepGroupItemApiModel.IconType.Neutral -> IconRes.Neutral
            StepGroupItemApiModel.IconType.Happy -> IconRes.Happy
            // A missing icon type falls into Unknown, the same as an unrecognised one.
            null, StepGroupItemApiModel.IconType.Unknown -> IconRes.Unknown
        }
        // Only UnselectAll has its own domain action; a missing action also becomes Unknown.
        val action = when (from.action) {
            StepGroupItemApiModel.ActionType.UnselectAll -> QuizOption.Action.UnselectAll
            null, StepGroupItemApiModel.ActionType.Unknown -> QuizOption.Action.Unknown
        }
        // image is read from the media map under the "image" key. It stays null when the map or
        // the key is absent. extra is likewise null when the item has none.
        return QuizOption(
            systemName = from.systemName,
            title = title,
            subtitle = subtitle,
            icon = icon,
            action = action,
            image = from.media?.get("image"),
            extra = from.extra?.let { stepGroupItemExtraMapper.map(it) }
        )
    }
}
