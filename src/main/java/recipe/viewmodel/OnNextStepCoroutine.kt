/*
 * Sends an empty message on the next-step channel, hiding the error line.
 */
package recipe.viewmodel

import app.base.UiText

suspend fun OnNextStepCoroutine(viewModel: GiveFeedbackViewModel) {
    viewModel.nextStepChannel.send(
        UiText.Simple()
    )
}
