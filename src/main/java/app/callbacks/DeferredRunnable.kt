/*
 * Runs one of seven actions chosen by `kind` on two values, `first` and `second`, and each branch
 * casts them to its own types. The branches forward a pair to a media source event listener,
 * release a MediaController when a pending result holds a cancellation, queue a capture item, pass
 * decoder counters to a render relay, complete a fragment transition effect, hand work to
 * AFj1sSDK, or remove a capture callback from a camera surface tracker.
 */
package app.callbacks

import android.util.Log
import android.util.Pair

import camera.CameraState
import capture.CaptureItem
import capture.CaptureQueue
import com.appsflyer.internal.AFj1sSDK
import com.google.common.util.concurrent.AbstractFuture
import androidx.media3.common.util.Util
import renderers.RenderEventRelay
import sessioncontrol.PendingResult

class DeferredRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val eventListener = first as androidx.media3.exoplayer.MediaSourceList.ForwardingEventListener
                val drmListener = eventListener.`this$0`.eventListener
                val pair = second as Pair<*, *>
                // Both pair values are cast to nullable types, so a null passes through, while a
                // value of another type throws ClassCastException.
                drmListener.a0(pair.first as Int?, pair.second as androidx.media3.exoplayer.source.MediaSource.MediaPeriodId?)
            }
            1 -> {
                val result = first as PendingResult
                val session = second as androidx.media3.session.MediaController
                // Only a stored cancellation leads to release; any other value, null included,
                // leaves the controller untouched.
                if (result.value is AbstractFuture.Cancellation) {
                    session.release()
                }
            }
            2 -> {
                val queue = first as CaptureQueue
                val item = second as CaptureItem
                queue.pending.add(item)
            }
            3 -> {
                val relay = first as RenderEventRelay
                val counters = second as DecoderStats
                // Makes the counter values visible to this thread.
                synchronized(counters) {}
                val callback = relay.listener
                val sdkInt = Util.SDK_INT
                callback.`this$0`.s.d(counters)
            }
            4 -> {
                val targetFragment = first as androidx.fragment.app.SpecialEffectsController.Operation
                val effect = second as androidx.fragment.app.DefaultSpecialEffectsController.TransitionEffect
                // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is on
                // for this tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $targetFragment has completed")
                }
                // The effect is completed whether or not the message was logged.
                targetFragment.completeEffect(effect)
            }
            5 -> {
                AFj1sSDK.e(first as AFj1sSDK, second as Runnable)
            }
            else -> {
                val tracker = (first as CameraState).surfaceTracker
                val activeSurfaces = tracker.activeSurfaces
                val surface = second as androidx.camera.core.impl.CameraCaptureCallback
                // The callback is dropped from both the active and pending collections, so it is
                // gone from the tracker whichever one held it.
                activeSurfaces.remove(surface)
                tracker.pendingSurfaces.remove(surface)
            }
        }
    }
}
