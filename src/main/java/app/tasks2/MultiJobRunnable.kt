/*
 * Runs one of eight jobs chosen by kind, casting the shared target per job. The jobs play a
 * MealDao, dismiss a tooltip, cancel a TaskGroup's tasks, invoke a ResetAction, spring in the
 * workout subtitle and log an AFh1wSDK batch. Two jobs drive a Camera2CameraImpl: one retries
 * opening when the camera is still pending open, the other finishes the open-configure-close
 * sequence. Depending on the camera state, that last job closes, reopens or only logs.
 */
package app.tasks2

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import app.actions.ResetAction
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.core.util.Preconditions
import app.mealplan.epoxy.ClickDispatcher
import app.tasks4.TaskGroup
import app.ui2.createSpringAnimation
import app.ui2.fadeOut
import com.veltelio.uniwell.presentation.tooltip.TooltipLayout
import com.veltelio.uniwell.presentation.workout.view.WorkoutCompletedView
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFh1wSDK

class MultiJobRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> holderPlay()
            1 -> tooltipDismiss()
            2 -> taskGroupCancel()
            3 -> dismissAction()
            4 -> emptyCacheDismiss()
            5 -> workoutDoneCloseText()
            6 -> errorLogger()
            else -> cacheOpenAction()
        }
    }

    private fun holderPlay() {
        val holder = target as MealDao
        holder.updateState(2)
    }

    private fun tooltipDismiss() {
        val tooltip = target as TooltipLayout
        tooltip.fadeOut()
        tooltip.activeTooltip = null
    }

    private fun taskGroupCancel() {
        val group = target as TaskGroup
        val map = group.tasks
        // A null tasks map leaves nothing to cancel. Otherwise every task in the map is cancelled,
        // with no removal from the map.
        if (map != null) {
            for (task in map.values) {
                task.cancel()
            }
        }
    }

    private fun dismissAction() {
        (target as ResetAction).invoke()
    }

    private fun emptyCacheDismiss() {
        val listener = target as Camera2CameraImpl.CameraAvailability
        // The open is retried only while the owner is still PENDING_OPEN. In any other state the
        // availability callback does nothing.
        if (listener.owner.mState == Camera2CameraImpl.InternalState.PENDING_OPEN) {
            listener.owner.tryOpenCameraDevice(false)
        }
    }

    private fun workoutDoneCloseText() {
        val view = target as WorkoutCompletedView
        val binding = view.binding
        binding.subtitleText.apply {
            // Zero scale is set before the view is made visible, so both springs grow the subtitle
            // from nothing to full size.
            scaleX = 0f
            scaleY = 0f
            visibility = View.VISIBLE
        }.createSpringAnimation(DynamicAnimation.SCALE_X, 1f).f()
        binding.subtitleText.createSpringAnimation(DynamicAnimation.SCALE_Y, 1f).f()
        // The click listener is attached only after the springs start, and it routes subtitle taps
        // to the dispatcher with kind 3.
        binding.subtitleText.setOnClickListener(ClickDispatcher(view, 3))
    }

    private fun errorLogger() {
        @Suppress("UNCHECKED_CAST")
        val batch = target as Array<AFh1wSDK>
        AFLogger.b(batch)
    }

    private fun cacheOpenAction() {
        val owner = target as Camera2CameraImpl
        // Both configure-and-close flags are cleared before the state check, so they end up false
        // whichever branch follows.
        owner.mIsConfiguringForClose = false
        owner.mIsConfigAndCloseRequired = false
        owner.debugLog("OpenCameraConfigAndClose is done, state: ${owner.mState}", null)
        // branches follow the declaration order of the state enum
        val ordinal = owner.mState.ordinal
        // Ordinals 1 and 4 finish the close, ordinal 6 either reopens or retries, and every other
        // state only logs. For example, ordinal 6 with mCameraDeviceError 0 calls
        // tryOpenCameraDevice(false).
        if (ordinal != 1 && ordinal != 4) {
            if (ordinal != 6) {
                owner.debugLog("OpenCameraConfigAndClose finished while in state: ${owner.mState}", null)
            } else {
                val code = owner.mCameraDeviceError
                // A nonzero device error is logged and a reopen is scheduled through the state
                // callback. Zero means no error, so the open is retried directly.
                if (code != 0) {
                    owner.debugLog("OpenCameraConfigAndClose in error: ${Camera2CameraImpl.getErrorMessage(code)}", null)
                    owner.mStateCallback.scheduleCameraReopen()
                } else {
                    owner.tryOpenCameraDevice(false)
                }
            }
        } else {
            cachePendingConfig(owner)
        }
    }

    private fun cachePendingConfig(owner: Camera2CameraImpl) {
        // checkState throws IllegalStateException if any released capture session is still held,
        // so finishClose runs only once all sessions are gone.
        Preconditions.checkState(owner.mReleasedCaptureSessions.isEmpty())
        owner.finishClose()
    }

}
