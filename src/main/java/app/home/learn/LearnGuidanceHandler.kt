/*
 * Reacts to guidance for the learn screen. Only MiniPlayer is acted on: it launches
 * ShowAudioGuidanceContinuation through the fragment's viewLifecycle, with the guidance manager,
 * the guidance and a UserClickAction.
 */
package app.home.learn

import fragment.lifecycle.viewLifecycle
import actions.UserClickAction
import app.ui.extensions.ShowAudioGuidanceContinuation
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import kotlinx.coroutines.launch
import logging.Logger
import app.guidance.Guidance

internal class LearnGuidanceHandler(
    private val fragment: LearnFragment,
) : suspend (Guidance) -> Unit {

    override suspend fun invoke(guidance: Guidance) {
        when (guidance) {
            Guidance.MiniPlayer -> {
                fragment.viewLifecycle.launch(
                    block = ShowAudioGuidanceContinuation(
                        fragment,
                        fragment.guidanceManager,
                        guidance,
                        UserClickAction(fragment, 1)
                    )
                )
            }

            else -> {
                // Any other guidance goes back to requestGuidance, and its value is logged.
                fragment.guidanceManager.requestGuidance()
                Logger.log("Unexpected guidance: $guidance")
            }
        }
    }
}
