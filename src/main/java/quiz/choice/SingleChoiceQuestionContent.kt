/*
 * Replays ChoiceAnswers.singleChoice with the captured question, selected answers, threshold,
 * validity callback and answer handler on recomposition. Unlike the image variants, the validity
 * callback comes before the answer handler in the argument list. The Composer's flags argument is
 * ignored, and the captured changed value is used instead.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import app.content.SingleChoice
import app.monetization.AnswerSelectHandler

class SingleChoiceQuestionContent(
    val singleChoice: SingleChoice,
    val selectedAnswers: Collection<String>,
    val threshold: Float,
    val isValidCallback: (Boolean) -> Unit,
    val onAnswerSelect: AnswerSelectHandler,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Recomposes with the captured flags plus the force bit.
        ChoiceAnswers.singleChoice(singleChoice, selectedAnswers, threshold, isValidCallback, onAnswerSelect, composer, updateChangedFlags(changed or 1))
    }
}
