/*
 * Replays ChoiceAnswers.imageSingleChoice with the captured question, selected answers, threshold,
 * column count, answer handler and validity callback on recomposition. The incoming flags argument
 * is ignored. The call gets the captured changed value with bit 1 forced on, for example 4 becomes
 * 5.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import app.content.ImageSingleChoice
import app.monetization.AnswerSelectHandler

class ImageSingleChoiceContent(
    val imageSingleChoice: ImageSingleChoice,
    val selectedAnswers: Collection<String>,
    val threshold: Float,
    val columns: Int,
    val onAnswerSelect: AnswerSelectHandler,
    val isValidCallback: (Boolean) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Recomposes with the captured flags plus the force bit.
        ChoiceAnswers.imageSingleChoice(imageSingleChoice, selectedAnswers, threshold, columns, onAnswerSelect, isValidCallback, composer, updateChangedFlags(changed or 1))
    }
}
