/*
 * Converts three data-layer enums into their learn and quiz counterparts, one constant at a time,
 * with matching names.
 */
package app.mapper2

import app.learn2.SlideLayout.SlidePosition
import app.model.entity.SlideEntity.SlideAnchor
import com.veltelio.uniwell.data.learn.slides.list.ListItemJsonModel
import com.veltelio.uniwell.data.learn.slides.quiz.OpenAnswerQuizModel
import quiz2.Bullets
import quiz2.TextInputType.OpenAnswerInput.InputLineMode

/** SlideEntity.SlideAnchor → SlideLayout.SlidePosition (learn) */
fun SlideAnchor.map(): SlidePosition = when (this) {
    // The when has no else, so a new SlideAnchor constant without a branch stops compilation
    // instead of being mapped silently.
    SlideAnchor.Top    -> SlidePosition.Top
    SlideAnchor.Middle -> SlidePosition.Middle
    SlideAnchor.Bottom -> SlidePosition.Bottom
}

/** ListItemJsonModel.BulletType → Bullets.BulletType (quiz) */
fun ListItemJsonModel.BulletType.map(): Bullets.BulletType = when (this) {
    // Unknown maps to Unknown rather than Default, so an unrecognized bullet stays
    // distinguishable.
    ListItemJsonModel.BulletType.Unknown -> Bullets.BulletType.Unknown
    ListItemJsonModel.BulletType.Cross   -> Bullets.BulletType.Cross
    ListItemJsonModel.BulletType.Check   -> Bullets.BulletType.Check
    ListItemJsonModel.BulletType.Default -> Bullets.BulletType.Default
}

/** OpenAnswerQuizModel.InputType → OpenAnswerInput.InputLineMode (quiz) */
fun OpenAnswerQuizModel.InputType.map(): InputLineMode = when (this) {
    // Unknown is kept as well, so the line mode is never guessed as single or multiple.
    OpenAnswerQuizModel.InputType.Unknown       -> InputLineMode.Unknown
    OpenAnswerQuizModel.InputType.SingleLine    -> InputLineMode.SingleLine
    OpenAnswerQuizModel.InputType.MultipleLines -> InputLineMode.MultipleLines
}
