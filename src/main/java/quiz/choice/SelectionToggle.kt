/*
 * Click action for the select-all entry of a multiple-choice question. It hands the question and
 * the selection to the toggle handler with the inverse of isSelectAll, so true is sent as false.
 */
package quiz.choice

import app.content.MultipleChoice
import app.monetization.AnswerToggleHandler
import selection.Selection

class SelectionToggle(
    val onAnswerSelect: AnswerToggleHandler,
    val multipleChoice: MultipleChoice,
    val selection: Selection.MultipleAllSelection
) : () -> Unit {
    public override operator fun invoke() {
        onAnswerSelect(
            multipleChoice,
            selection,
            !selection.isSelectAll
        )
    }
}
