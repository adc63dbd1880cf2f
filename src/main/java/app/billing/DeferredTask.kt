/*
 * Runs one of three deferred jobs chosen by kind, casting first and second differently in each
 * branch. Kind 0 logs a billing event on a DiaryViewModel, then completes the sink of an
 * EatingScheduleContent with a ProductDetailsResult. Kind 1 gets a service from a zzlp and sends
 * the fields of a zzlh through it. Any other kind removes an observer from a Lifecycle.
 */
package app.billing

import android.os.RemoteException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.measurement.internal.zzlp
import com.google.android.gms.measurement.internal.zzlh
import com.google.android.gms.internal.play_billing.p2

class DeferredTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Runnable {

    /**
     * Stores screenView as first and tracker as second, the reverse of the argument order, which
     * is how branch 1 casts them back.
     */
    constructor(tracker: zzlp?, screenView: zzlh?) : this(1, screenView, tracker)

    override fun run() {
        when (kind) {
            0 -> {
                val viewModel = first as DiaryViewModel
                val flowContext = p2.EXECUTE_ASYNC_TIMEOUT
                val callback = com.android.billingclient.api.zzcj.zzn
                // The same callback result is both logged here and placed in the
                // ProductDetailsResult.
                viewModel.logBillingEvent(7, callback, flowContext)
                val owner = second as EatingScheduleContent
                ProductDetailsResult(
                    billingResult = callback,
                    productDetailsList = com.google.android.gms.internal.play_billing.zzdk.zza,
                ).let(owner.sink::complete)
            }

            1 -> {
                val service = first as zzlh?
                val tracker = second as zzlp
                val analyticsService = zzlp.zza(tracker)
                // With no service, only the failure message is logged and zze is never reached.
                if (analyticsService == null) {
                    tracker.zzj()
                        .zzg()
                        .zza("Failed to send current screen to service")
                } else {
                    try {
                        // A null zzlh sends zero and two nulls, still with the package name.
                        if (service == null) {
                            analyticsService.zza(
                                0L,
                                null,
                                null,
                                tracker.zza().packageName,
                            )
                        } else {
                            analyticsService.zza(
                                service.zzc,
                                service.zza,
                                service.zzb,
                                tracker.zza().packageName,
                            )
                        }
                        // Runs only after the zza call returns; a RemoteException skips it.
                        zzlp.zze(tracker)
                    } catch (error: RemoteException) {
                        tracker.zzj()
                            .zzg()
                            .zza("Failed to send current screen to the service", error)
                    }
                }
            }

            else -> (first as Lifecycle).removeObserver(second as LifecycleObserver)
        }
    }
}
