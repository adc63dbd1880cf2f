/*
 * Passes onResult the outcome of containsSelectedAnswer over the choice's data items and the
 * selected ids.
 */
package quiz.choice

import app.content.ImageMultipleChoice

suspend fun imageMultipleChoiceSuspend(imageMultipleChoice: ImageMultipleChoice, selectedIds: Collection<String>, onResult: (Boolean) -> Unit) {
    onResult(containsSelectedAnswer(imageMultipleChoice, imageMultipleChoice.data, selectedIds))
}
