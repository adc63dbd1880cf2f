/*
 * Each call to run sends one ScreenShown event to the given callback.
 */
package app.camera

import scanmeal.ScanMealCameraEvent
import kotlinx.coroutines.CoroutineScope

class ScreenEffectSuspendLambda(private val fragment: (ScanMealCameraEvent) -> Unit) {

    suspend fun run(scope: CoroutineScope) {
        fragment.invoke(ScanMealCameraEvent.ScreenShown)
    }
}
