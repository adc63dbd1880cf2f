package app.ui.extensions

import app.dialog.BaseFragment
import app.guidance.Guidance
import guidance.GuidanceManager
import kotlinx.coroutines.CoroutineScope
import workout.guidance.WorkoutGuidance

/**
 * Shows the audio guidance on the mini player through [guidanceManager]; [onShown] runs when the
 * user closes it with the secondary action.
 */
class ShowAudioGuidanceContinuation(
    private val fragment: BaseFragment,
    private val guidanceManager: GuidanceManager,
    private val guidance: Guidance,
    private val onShown: (WorkoutGuidance.Secondary) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showGaldaRaMiniPlayerGuidance(fragment, guidanceManager, guidance, onShown)
    }
}
