/*
 * Calls onSelectionCheck once with ChoiceAnswers.containsSelectedAnswer's result, passing only the
 * options that are MultipleChoiceSelection instances.
 */
package quiz.choice

import app.content.MultipleChoice
import app.selection.MultipleChoiceSelection

fun MultipleChoiceCoroutine(
    multipleChoice: MultipleChoice,
    selectedAnswers: Collection<String>,
    onSelectionCheck: (Boolean) -> Unit,
) {
    onSelectionCheck(
        ChoiceAnswers.containsSelectedAnswer(
            multipleChoice,
            answers = multipleChoice.choices.mapNotNull { 
                // Options of any other type are dropped by the safe cast instead of throwing.
                it as? MultipleChoiceSelection
            },

            selectedAnswers = selectedAnswers
        )
    )
}
