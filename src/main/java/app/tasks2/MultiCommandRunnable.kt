/*
 * Runs one of seven commands selected by kind, each on the target cast to its own type. The
 * commands advance a MealDao stage, dismiss a tooltip, invoke a DismissAction and refresh a
 * PopupHolder under CrashGuard. The rest pass an AFh1wSDK array to AFLogger, start back-callback
 * listening on a MaterialBackOrchestrator, and bind a VideoPreviewView. Kind 6 and any higher
 * value all take the last branch.
 */
package app.tasks2

import callbacks.DismissAction
import app.crashshield.CrashGuard
import app.ui.support.PopupHolder
import app.ui2.fadeOut
import com.veltelio.uniwell.presentation.tooltip.TooltipLayout
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFh1wSDK
import com.google.android.material.motion.MaterialBackOrchestrator
import io.intercom.android.sdk.blocks.views.VideoPreviewView

class MultiCommandRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> spinnerTickThrottled()
            1 -> tooltipDismissHard()
            2 -> dismissAction()
            3 -> dialogPopupRefresh()
            4 -> purchaseFailure()
            5 -> backStartSystem()
            else -> identityLinksBind()
        }
    }

    private fun spinnerTickThrottled() {
        val holder = target as MealDao
        holder.stageAnimator.start()
        // Each run starts the stage animation and queues nextStageRunnable 2,000 ms later. That
        // runnable repeats the cycle if it is posted with this kind.
        holder.postDelayedRunnable(holder.nextStageRunnable, 2_000L)
    }

    private fun tooltipDismissHard() {
        val tooltip = target as TooltipLayout
        tooltip.fadeOut()
        // The active tooltip is cleared right after the fade starts, not when it ends.
        tooltip.activeTooltip = null
    }

    private fun dismissAction() {
        (target as DismissAction).invoke()
    }

    private fun dialogPopupRefresh() {
        val holder = target as PopupHolder
        // The refresh is skipped whenever CrashGuard reports PopupHolder as tracked. A Throwable
        // from refresh goes to trackCrash instead of escaping the runnable.
        if (!CrashGuard.isTracked(PopupHolder::class.java)) {
            try {
                holder.refresh()
            } catch (e: Throwable) {
                CrashGuard.trackCrash(PopupHolder::class.java, e)
            }
        }
    }

    private fun purchaseFailure() {
        @Suppress("UNCHECKED_CAST")
        val batch = target as Array<AFh1wSDK>
        AFLogger.a(batch)
    }

    private fun backStartSystem() {
        val orchestrator = target as MaterialBackOrchestrator
        orchestrator.startListeningForBackCallbacksWithPriorityOverlay()
    }

    private fun identityLinksBind() {
        VideoPreviewView.a(target as VideoPreviewView)
    }

}
