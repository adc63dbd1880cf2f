/*
 * Groups unrelated callbacks that all act on `target`, and only the ListenerSet `invoke` depends
 * on `kind`. `onFailure` wraps the exception in `Outcome.Failure` for an OutcomeHandler. The
 * DoubleFunction clamps its input to the Rgb range before applying `eotfOrig`. `attachCompleter`
 * feeds the target future into the completer through an identity transform on a direct executor.
 * The event `invoke` reports loading state, a player error or device info to a Player.Listener,
 * and `onComplete` completes the wakeful intent.
 */
package app.callbacks

import android.content.Intent

import adapters.FutureAdapter
import androidx.media3.common.PlaybackException
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import handlers.OutcomeHandler
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import outcomes.Outcome
import com.google.android.gms.tasks.OnFailureListener

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ResultCallback(
    val target: Any?,
    val kind: Int
) : ListenerSet.Event, FutureAdapter.Resolver, DoubleFunction, OnCompleteListener<Any?>, OnFailureListener {

    override fun onFailure(error: Exception) {
        val callback = target as OutcomeHandler
        callback.invoke(Outcome.Failure(error))
    }

    override fun invoke(value: Double): Double {
        val rgb = target as Rgb
        // The input is clamped before the transfer function, unlike ValueForwarder, which clamps
        // the output; with min 0 and max 1, an input of 1.5 is passed on as 1.0.
        val coerceIn = value.coerceIn(rgb.min.toDouble(), rgb.max.toDouble())
        return rgb.eotfOrig.invoke(coerceIn)
    }

    override fun attachCompleter(completer: FutureAdapter.Completer): Any? {
        val executor = CameraXExecutors.directExecutor()
        val future = target as ListenableFuture
        Futures.propagateTransform(false, future, Futures.IDENTITY_FUNCTION, completer, executor)
        // The returned string is only a label built from the future's `toString`; the result
        // arrives through the completer.
        return "nonCancellationPropagating[$future]"
    }

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val listener = event as Player.Listener
                val state = target as PlaybackState
                // Both the older and the newer loading callbacks receive the same value, the older
                // one first.
                listener.onLoadingChanged(state.isLoading)
                listener.onIsLoadingChanged(state.isLoading)
            }
            1 -> {
                val listener = event as Player.Listener
                // The nullable cast lets a cleared error, null, reach listeners.
                val error = target as PlaybackException?
                listener.onPlayerErrorChanged(error)
            }
            else -> {
                val listener = event as Player.Listener
                val update = target as androidx.media3.session.MediaControllerImplLegacy.ControllerInfo
                listener.onDeviceInfoChanged(update.playerInfo.i)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        com.google.firebase.messaging.WakeLockHolder.completeWakefulIntent(target as Intent?)
    }
}
