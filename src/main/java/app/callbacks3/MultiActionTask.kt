/*
 * Dispatches one of six unrelated actions by kind, each casting first and second to the pair it
 * needs. The actions push a player's legacy playback state and timeline to a session stub, show a
 * formatted option value in a form field, finish a scheduled job, report whether a metering
 * session's use case is attached, stop work for a token, or run a runnable under a thread
 * factory's priority and strict-mode policy.
 */
package app.callbacks3

import android.app.job.JobParameters
import android.os.Process
import android.os.StrictMode
import androidx.media3.session.MediaSessionLegacyStub
import androidx.camera.camera2.internal.Camera2CameraImpl
import app.customentry.CustomEntryAction
import app.extensions.ErrorLogger
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Timeline
import com.google.firebase.concurrent.CustomThreadFactory
import app.ui.binding.FormBinding
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.StartStopToken
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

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
                val timeline = if (player.commands().contains(17)) player.timeline() else Timeline.EMPTY
                impl.i.o(timeline)
            }
            1 -> {
                val mode = first as CustomEntryAction.Mode
                val binding = second as FormBinding
                val text = ErrorLogger.format(mode.option.value)
                binding.valueField.setTextWithoutNotify(text)
            }
            // Passing false to jobFinished tells the job scheduler not to reschedule this job.
            2 -> (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
            3 -> {
                val host = first as Camera2CameraImpl
                val future = host.mMeteringRepeatingSession
                @Suppress("UNCHECKED_CAST")
                val callback = second as CallbackToFutureAdapter.Completer<Boolean>
                // With no metering repeating session, the completer receives false without any
                // attachment lookup.
                if (future == null) {
                    callback.set(false)
                } else {
                    val sessionKey = Camera2CameraImpl.getMeteringRepeatingId(future)
                    callback.set(host.mUseCaseAttachState.isUseCaseAttached(sessionKey))
                }
            }
            4 -> (first as WorkLauncherImpl).processor.stopWork(second as StartStopToken, 3)
            else -> {
                val wrapper = first as CustomThreadFactory
                // Priority and policy are applied to the current thread before the wrapped
                // runnable runs, so it executes under them. A null policy leaves the thread's
                // existing policy in place.
                Process.setThreadPriority(wrapper.priority)
                val originalPolicy = wrapper.policy
                if (originalPolicy != null) {
                    StrictMode.setThreadPolicy(originalPolicy)
                }
                (second as Runnable).run()
            }
        }
    }
}
