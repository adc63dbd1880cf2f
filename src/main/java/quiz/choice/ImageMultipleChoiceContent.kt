/*
 * Replays ChoiceAnswers.imageMultipleChoice with the captured question, selected answers,
 * threshold, column count, selection handler and validity callback whenever Compose recomposes it.
 * The flags argument the Composer passes is not used. Only the captured changed value, with its
 * lowest bit set, reaches the composable.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import app.content.ImageMultipleChoice
import app.monetization.SingleSelectionHandler

class ImageMultipleChoiceContent(
    val imageMultipleChoice: ImageMultipleChoice,
    val selectedAnswers: Collection<String>,
    val threshold: Float,
    val columns: Int,
    val onAnswerSelect: SingleSelectionHandler,
    val isValidCallback: (Boolean) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Recomposes with the captured flags plus the force bit.
        ChoiceAnswers.imageMultipleChoice(imageMultipleChoice, selectedAnswers, threshold, columns, onAnswerSelect, isValidCallback, composer, updateChangedFlags(changed or 1))
    }
}
