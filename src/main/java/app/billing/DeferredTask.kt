package app.billing

import android.os.RemoteException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.data.access.ScreenTracker
import app.data.access.ScreenViewData
import com.google.android.gms.internal.play_billing.p2

/**
 * Runnable whose behaviour depends on kind; first and second are cast to different types per
 * branch.
 */
class DeferredTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Runnable {

    /**
     * Builds the screen-view task, kind 1; note the argument order is swapped into first and
     * second.
     */
    constructor(tracker: ScreenTracker?, screenView: ScreenViewData?) : this(1, screenView, tracker)

    override fun run() {
        when (kind) {
            0 -> {
                val viewModel = first as DiaryViewModel
                val flowContext = p2.EXECUTE_ASYNC_TIMEOUT
                val callback = com.android.billingclient.api.c_2.k
                // The same callback value is logged and then reported as the billing result.
                viewModel.logBillingEvent(7, callback, flowContext)
                val owner = second as EatingScheduleContent
                ProductDetailsResult(
                    billingResult = callback,
                    productDetailsList = com.google.android.gms.internal.play_billing.J_2.e,
                ).let(owner.sink::complete)
            }

            // Sends the current screen to the analytics service, warning instead when none is
            // bound.
            1 -> {
                val service = first as ScreenViewData?
                val tracker = second as ScreenTracker
                val analyticsService = tracker.service
                if (analyticsService == null) {
                    tracker.logger()
                        .error
                        .warn("Failed to send current screen to service")
                } else {
                    try {
                        // Without screen data, a zero timestamp and null names are still sent so
                        // the service gets a report.
                        if (service == null) {
                            analyticsService.sendScreenView(
                                0L,
                                null,
                                null,
                                tracker.host.context.packageName,
                            )
                        } else {
                            analyticsService.sendScreenView(
                                service.timestamp,
                                service.screenName,
                                service.screenClass,
                                tracker.host.context.packageName,
                            )
                        }
                        // Runs only after a successful send; a RemoteException skips it and is
                        // logged.
                        tracker.onScreenSent()
                    } catch (error: RemoteException) {
                        tracker.logger()
                            .error
                            .warnWithError(error, "Failed to send current screen to the service")
                    }
                }
            }

            else -> (first as Lifecycle).removeObserver(second as LifecycleObserver)
        }
    }
}
