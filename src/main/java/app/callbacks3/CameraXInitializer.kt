package app.callbacks3

import cameracore.CameraRuntime
import cameraexec.CameraExecutors
import camerafutures.ChainedFuture
import camerafutures.FutureUtils
import cameraprovider.CameraInitCallback
import cameraprovider.CameraInitStep
import cameraprovider.CameraProviderHolder
import androidx.concurrent.futures.CallbackToFutureAdapter
import player.PlayerApi
import playerutil.ListenerList

/**
 * owner and cameraX change meaning by entry point: a provider holder and a CameraRuntime for
 * attachCompleter, a y_2 and a nullable Int for invoke.
 */
class CameraXInitializer(
    val owner: Any?,
    val cameraX: Any?,
) : ListenerList.Event, CallbackToFutureAdapter.Resolver {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer): Any? {
        val provider = owner as CameraProviderHolder
        (cameraX as CameraRuntime).let {
            // Holding provider.lock keeps the init chain and its listener registration from
            // interleaving with other users of initFuture.
            synchronized(provider.lock) {
                val chain = ChainedFuture.from(provider.initFuture)
                val step = CameraInitStep(it, 0)
                val transform = SessionEventLogger(step, 2)
                val executor = CameraExecutors.defaultExecutor()
                // Initialization runs only after provider.initFuture completes, through
                // CameraInitStep wrapped as an async transform.
                val initialized = FutureUtils.transformAsync(chain, transform, executor)
                val callback = CameraInitCallback(
                    completer,
                    it
                )
                initialized.addListener(FutureUtils.CallbackListener(initialized, callback), CameraExecutors.defaultExecutor())
            }
        }
        // The returned string only labels the completer.
        return "ProcessCameraProvider-initializeCameraX"
    }

    override fun invoke(o: Any?) {
        val listener = o as PlayerApi.Listener
        val info = owner as androidx.media3.session.y_2
        listener.onPositionDiscontinuity(cameraX as Int?,
            info.d,
            info.e)
    }
}
