/*
 * Runs one of five actions on `target`, chosen by `kind`, and each branch casts `target` to the
 * type it needs, so a target of the wrong type throws ClassCastException. Kind 0 calls
 * `updatePlayWhenReady(false, 3)` through the player's component listener, kind 1 executes a
 * DeferredTask, kind 2 calls `updateVisibility(8)` on a WorkoutView, kind 3 submits a QueueDrainer
 * for the queue to its own executor, and every other kind closes an InputStream quietly.
 */
package app.callbacks

import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import deferred.DeferredTask
import sessioncontrol.QueueDrainer
import streams.StreamUtil
import tasks.TaskQueue

import java.io.InputStream

class ActionRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val innerClass = target as androidx.media3.exoplayer.AudioBecomingNoisyManager.AudioBecomingNoisyReceiver
                // When the owning manager is not enabled, the broadcast changes nothing.
                if (innerClass.`this$0`.isEnabled) {
                    val configurationHost = innerClass.listener as androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener
                    configurationHost.`this$0`.updatePlayWhenReady(false, 3)
                }
            }
            1 -> {
                val pendingTask = target as DeferredTask
                pendingTask.execute()
            }
            2 -> {
                val workoutView = target as WorkoutView
                val layoutMode = WorkoutView.layoutMode
                workoutView.updateVisibility(8)
            }
            3 -> {
                val queue = target as TaskQueue
                val drainer = QueueDrainer(queue)
                // The drainer runs on the queue's executor, not on the thread running this
                // Runnable.
                queue.executor.execute(drainer)
            }
            else -> {
                // Any kind outside 0 to 3, negatives included, ends here, so `target` must then be
                // an InputStream.
                val inputStream = target as InputStream
                StreamUtil.closeQuietly(inputStream)
            }
        }
    }
}
