/*
 * Connects the home activity to a Media3 MediaController and wires playback tracking to it. invoke
 * waits for the controller to be built and returns quietly if building throws. On success it
 * stores the controller on the activity as mediaSession and creates one AudioPlaybackTracker. That
 * tracker becomes both the audio player manager's playbackTracker and the activity's
 * playbackNotifier.
 */
package app.home

import androidx.media3.session.MediaController
import app.callbacks2.UiActionCallback
import app.home.learn.LearnFunctionHandler
import app.module.AudioPlaybackTracker
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import learn.dao.ScreenActionHandler

class InitMediaControllerAction(private val activity: HomeActivity) {

    suspend operator fun invoke() {
        // runCatching turns any failure while building into null, and the elvis return leaves the
        // activity's fields as they were.
        val client = runCatching {
            buildMediaController(activity)
        }.getOrNull() ?: return

        activity.mediaSession = client
        val tracker = AudioPlaybackTracker(
            mediaSession = client,
            analytics = UiActionCallback(activity, 6),
            courseContentProvider = LearnFunctionHandler(activity, 1),
            screenActionHandler = ScreenActionHandler(activity, 2),
        )
        // The same tracker instance is assigned here and on the next line.
        activity.audioPlayerManager.playbackTracker = tracker
        activity.playbackNotifier = tracker
    }

    private suspend fun buildMediaController(context: HomeActivity): MediaController {
        val component = context.lazyComponentHolder.value
        val future = MediaController.Builder(context, component).buildAsync()

        // If the future has already completed, get() returns at once, so no listener or suspension
        // is needed.
        if (future.isDone) {
            try {
                return future.get()
            } catch (e: ExecutionException) {
                // Rethrows the underlying cause rather than the ExecutionException wrapper, which
                // is the same unwrapping the listener path does.
                throw e.cause ?: e
            }
        }

        // Suspends until the controller future completes; cancelling the coroutine cancels the future
        return suspendCancellableCoroutine { cont ->
            future.addListener(
                {
                    try {
                        cont.resume(future.get())
                    } catch (e: Throwable) {
                        val cause = e.cause ?: e
                        // A cancelled future cancels the continuation instead of resuming it with
                        // an exception.
                        if (e is CancellationException) {
                            cont.cancel(cause)
                        } else {
                            cont.resumeWithException(cause)
                        }
                    }
                }, MoreExecutors.directExecutor()
            )
            cont.invokeOnCancellation {
                // Passing false cancels the future without interrupting work that is already
                // running.
                future.cancel(false)
            }
        }
    }
}
