/*
 * Another multi-interface callback on `target`, where only the ListenerSet `invoke` depends on
 * `kind`: kind 0 sends media metadata to a Player.Listener, and any other kind sends the volume
 * from the controller info. The DoubleFunction applies the Rgb `oetfOrig` and then clamps the
 * result. `attachCompleter` stores the completer on a capture ResultListener, and `onSuccess`
 * forwards the result to a SuccessHandler.
 */
package app.callbacks

import adapters.FutureAdapter
import androidx.camera.camera2.internal.Camera2CapturePipeline
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import listeners.SuccessHandler
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener

class ValueForwarder(
    val target: Any?,
    val kind: Int
) : ListenerSet.Event, DoubleFunction, OnSuccessListener<Any?>, FutureAdapter.Resolver {

    override fun invoke(value: Double): Double {
        val rgb = target as Rgb
        // The clamp comes after the transfer function, so with min 0 an output of -0.2 becomes
        // 0.0.
        return rgb.oetfOrig.invoke(value).coerceIn(rgb.min.toDouble(), rgb.max.toDouble())
    }

    override fun attachCompleter(completer: FutureAdapter.Completer): Any? {
        val waiter = target as Camera2CapturePipeline.ResultListener
        // The completer is only stored here, for the listener to use later; the returned string is
        // just a label.
        waiter.mCompleter = completer
        return "waitFor3AResult"
    }

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val listener = event as Player.Listener
                val details = target as MediaMetadata
                listener.onMediaMetadataChanged(details)
            }
            else -> {
                val listener = event as Player.Listener
                val update = target as androidx.media3.session.MediaControllerImplLegacy.ControllerInfo
                listener.onVolumeChanged(update.playerInfo.h)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val handler = target as SuccessHandler
        handler.invoke(result)
    }
}
