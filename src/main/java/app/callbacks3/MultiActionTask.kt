package app.callbacks3

import android.app.job.JobParameters
import android.os.Process
import android.os.StrictMode
import androidx.media3.session.MediaSessionLegacyStub
import app.camera.CameraSession
import app.customentry.CustomEntryAction
import app.extensions.ErrorLogger
import app.futures.FutureAdapter
import app.media.MediaTimeline
import app.threads.PriorityThreadFactory
import app.ui.binding.FormBinding
import androidx.work.impl.WorkLauncherImpl
import app.workmodel.WorkToken
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

/**
 * Each kind casts first and second to different types; the pair must match the kind.
 */
class MultiActionTask(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val impl = first as MediaSessionLegacyStub
                val player = second as WrappedPlayer
                val state = player.toLegacyState()
                impl.k.setPlaybackState(state)
                // command 17 guards access to the timeline
                val timeline = if (player.commands().contains(17)) player.timeline() else MediaTimeline.EMPTY
                impl.i.o(timeline)
            }
            1 -> {
                val mode = first as CustomEntryAction.Mode
                val binding = second as FormBinding
                val text = ErrorLogger.format(mode.option.value)
                binding.valueField.setTextWithoutNotify(text)
            }
            // false asks the scheduler not to reschedule this job.
            2 -> (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
            3 -> {
                val host = first as CameraSession
                val future = host.captureSession
                val callback = second as FutureAdapter.Completer
                // With no capture session the completer resolves to false rather than staying
                // pending.
                if (future == null) {
                    callback.set(false)
                } else {
                    val sessionKey = CameraSession.sessionKey(future)
                    callback.set(host.tracker.isTracked(sessionKey))
                }
            }
            4 -> (first as WorkLauncherImpl).processor.stopWork(second as WorkToken, 3)
            else -> {
                val wrapper = first as PriorityThreadFactory
                // Priority and StrictMode policy are set on the running thread before the wrapped
                // runnable, so it runs under them. A null policy keeps the thread's current one.
                Process.setThreadPriority(wrapper.threadPriority)
                val originalPolicy = wrapper.threadPolicy
                if (originalPolicy != null) {
                    StrictMode.setThreadPolicy(originalPolicy)
                }
                (second as Runnable).run()
            }
        }
    }
}
