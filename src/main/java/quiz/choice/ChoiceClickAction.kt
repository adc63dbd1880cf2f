/*
 * Bundles a selection handler with the choice and selection it should receive into a no-argument
 * function object that forwards them when invoked.
 */
package quiz.choice

import app.content.ImageSingleChoice
import app.monetization.AnswerSelectHandler
import selection.SingleImageSelection

class ChoiceClickAction(
    val onAnswerSelect: AnswerSelectHandler,
    val imageSingleChoice: ImageSingleChoice,
    val selection: SingleImageSelection
) : () -> Unit {

    override operator fun invoke() {
        onAnswerSelect(imageSingleChoice, selection)
    }
}
