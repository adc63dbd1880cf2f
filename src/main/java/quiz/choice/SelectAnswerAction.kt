/*
 * Wraps an answer-select handler with a fixed choice and selection as a no-argument callback
 * usable as a click handler.
 */
package quiz.choice

import app.monetization.AnswerSelectHandler
import app.content.SingleChoice
import selection.SingleSelection

internal class SelectAnswerAction(
    val onAnswerSelect: AnswerSelectHandler,
    val singleChoice: SingleChoice,
    val selection: SingleSelection
) : () -> Unit {
    override fun invoke() {
        onAnswerSelect.invoke(singleChoice, selection)
    }
}
