/*
 * Replays ChoiceAnswers.multipleChoice with the captured question, selected answers, toggle
 * handler and validity callback when Compose recomposes it. It has no threshold or column count,
 * unlike the image variants. The Composer's own flags argument is discarded in favour of the
 * captured one.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import app.content.MultipleChoice
import app.monetization.AnswerToggleHandler

class MultipleChoiceContent(
    val multipleChoice: MultipleChoice,
    val selectedAnswers: Collection<String>,
    val onAnswerSelect: AnswerToggleHandler,
    val isValidCallback: (Boolean) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Recomposes with the captured flags plus the force bit.
        ChoiceAnswers.multipleChoice(multipleChoice, selectedAnswers, onAnswerSelect, isValidCallback, composer, updateChangedFlags(changed or 1))
    }
}
