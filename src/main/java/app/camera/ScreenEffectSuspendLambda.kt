package app.camera

import app.camera.events.LanvaNorAiCameraEvent
import com.veltelio.uniwell.presentation.lanvaNorAi.camera.fragment.LanvaNorAiEventReference
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the screen-opened event once its run is called, typically from a launched effect.
 */
class ScreenEffectSuspendLambda(private val fragment: LanvaNorAiEventReference) {

    /**
     * The scope parameter is unused; only the event dispatch happens here.
     */
    suspend fun run(scope: CoroutineScope) {
        fragment.invoke(LanvaNorAiCameraEvent.ScreenOpened)
    }
}
