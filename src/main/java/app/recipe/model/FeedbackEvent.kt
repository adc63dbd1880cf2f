package app.recipe.model

import app.base.UiText

/**
 * A message for the feedback details input: the answer whose input it is meant for, and whether it
 * is shown as an error or as helper text.
 */
data class FeedbackEvent(
    val message: UiText,
    val answerType: AnswerType?,
    val kind: Kind,
) {
    enum class Kind {
        Normal,
        Error,
    }
}
