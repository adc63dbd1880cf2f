/*
 * Click action for one multiple-choice option. It passes the question and the selection to the
 * toggle handler with the inverse of checkable, so a checkable value of true sends false.
 */
package quiz.choice

import app.content.MultipleChoice
import app.monetization.AnswerToggleHandler
import selection.Selection

class MultipleChoiceToggle(
    val onAnswerSelect: AnswerToggleHandler,
    val multipleChoice: MultipleChoice,
    val selection: Selection.MultipleSelection
) : () -> Unit {
    public override operator fun invoke() {
        onAnswerSelect(
            multipleChoice,
            selection,
            !selection.checkable
        )
    }
}
