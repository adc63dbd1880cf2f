/*
 * Turns a lesson state into a state-changed event and sends the helper's next guidance on the view
 * model's channel.
 */
package lesson.viewmodel

import valtaro.EvmeViaUiEvent
import lesson.state.LessonState

class GaldaRaTryShowTooltip(
    private val viewModel: GaldaRaViewModel, private val request: LessonState
) {
    suspend operator fun invoke() {
        val guidance =
            viewModel.galdaRaGuidanceHelper.nextGuidance(EvmeViaUiEvent.StateChanged(request))
        viewModel.stateMutableFlow.send(guidance)
    }
}
