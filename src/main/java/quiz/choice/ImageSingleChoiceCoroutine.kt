/*
 * Calls onSelectionCheck once, synchronously, with ChoiceAnswers.containsSelectedAnswer's result
 * for this choice's options against the selected answers.
 */
package quiz.choice

import app.content.ImageSingleChoice

fun ImageSingleChoiceCoroutine(
    imageSingleChoice: ImageSingleChoice,
    selectedAnswers: Collection<String>,
    onSelectionCheck: (Boolean) -> Unit,
) {
    onSelectionCheck(
        ChoiceAnswers.containsSelectedAnswer(
            imageSingleChoice,
            answers = imageSingleChoice.choices,
            selectedAnswers = selectedAnswers
        )
    )
}
