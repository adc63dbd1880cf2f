package app.camera

import lanvanor.LanvaNorCameraEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the screen-opened event once its run is called, typically from a launched effect.
 */
class ScreenEffectSuspendLambda(private val fragment: (LanvaNorCameraEvent) -> Unit) {

    /**
     * The scope parameter is unused; only the event dispatch happens here.
     */
    suspend fun run(scope: CoroutineScope) {
        fragment.invoke(LanvaNorCameraEvent.ScreenShown)
    }
}
