package quiz.choice

import app.content.ImageSingleChoice
import app.monetization.SelectionHandler
import selection.ImageSelection

/**
 * Binds a question and one selection so the click can be passed as a plain no-argument lambda.
 */
class ChoiceClickAction(
    val onAnswerSelect: SelectionHandler,
    val imageSingleChoice: ImageSingleChoice,
    val selection: ImageSelection
) : () -> Unit {

    override operator fun invoke() {
        onAnswerSelect(imageSingleChoice, selection)
    }
}
