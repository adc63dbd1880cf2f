/*
 * Serves two unrelated callbacks, and owner and cameraX hold different types for each. As a future
 * resolver it queues CameraX initialization behind the provider's pending shutdown future. As a
 * player listener event it reports a position discontinuity from a PlayerInfo, with cameraX
 * holding the reason.
 */
package app.callbacks3

import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import cameraprovider.CameraInitCallback
import cameraprovider.CameraInitStep
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import player.PlayerApi
import androidx.media3.common.util.ListenerSet

class CameraXInitializer(
    val owner: Any?,
    val cameraX: Any?,
) : ListenerSet.Event<Any?>, CallbackToFutureAdapter.Resolver {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer): Any? {
        val provider = owner as LifecycleCameraProviderImpl
        (cameraX as CameraX).let {
            // The shutdown future is read and the chain is attached while provider.lock is held.
            synchronized(provider.lock) {
                val chain = FutureChain.from(provider.cameraXShutdownFuture)
                val step = CameraInitStep(it, 0)
                val transform = SessionEventLogger(step, 2)
                val executor = CameraXExecutors.directExecutor()
                // The init step starts only after the shutdown future completes, on the direct
                // executor, so it runs on whichever thread completes that future.
                val initialized = Futures.transformAsync(chain, transform, executor)
                val callback = CameraInitCallback(
                    completer,
                    it
                )
                initialized.addListener(Futures.CallbackListener(initialized, callback), CameraXExecutors.directExecutor())
            }
        }
        // The returned string serves as the adapter future's debug tag.
        return "ProcessCameraProvider-initializeCameraX"
    }

    override fun invoke(o: Any?) {
        val listener = o as PlayerApi.Listener
        val info = owner as androidx.media3.session.PlayerInfo
        listener.onPositionDiscontinuity(cameraX as Int?,
            info.oldPositionInfo,
            info.newPositionInfo)
    }
}
