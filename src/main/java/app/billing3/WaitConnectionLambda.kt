/*
 * Connects a BillingClient and suspends until the first connection callback decides the outcome.
 * Setup OK resumes normally, while any other setup result or a disconnect resumes with
 * IllegalStateException. create passes the responded flag unchanged into every copy, so all copies
 * and both callbacks share one first-response guard. invokeSuspend has two states: label 0 starts
 * the connection, and a later pass only surfaces the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing3

import com.android.billingclient.api.BillingClient
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Starts the client connection and suspends until setup finishes or the service disconnects; only the first callback resumes.
class WaitConnectionLambda(private val client: BillingClient, private val responded: AtomicBoolean, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        WaitConnectionLambda(client, responded, completion as kotlin.coroutines.Continuation<Any?>)

    override fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? =
        (create(p1, p2) as WaitConnectionLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Resumed after the connection attempt: rethrow its failure, if any.
        if (label != 0) {
            // A failed connection arrives here as a failure Result and is rethrown to the caller.
            result.getOrThrow()
            return Unit
        }
        label = 1
        val connect: suspend () -> Unit = {
            suspendCoroutine<Unit> { cont ->
                client.startConnection(object : app.billing.BillingSetupCallback {
                    override fun onBillingSetupFinished(billingResult: com.android.billingclient.api.BillingResult) {
                        logging.Logger.instance.log("onBillingSetupFinished: $billingResult")
                        // compareAndSet lets only one callback win. For example, setup OK followed
                        // by a disconnect resumes once and the disconnect is only logged, which
                        // matters because resuming a suspendCoroutine continuation twice throws
                        // IllegalStateException.
                        if (responded.compareAndSet(false, true)) {
                            if (billingResult.responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                                cont.resume(Unit)
                            } else {
                                cont.resumeWithException(IllegalStateException(billingResult.toString()))
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        logging.Logger.instance.log("onBillingServiceDisconnected")
                        if (responded.compareAndSet(false, true)) {
                            cont.resumeWithException(IllegalStateException("onBillingServiceDisconnected"))
                        }
                    }
                })
            }
        }
        // If a callback resumes during startConnection itself, the value comes back directly;
        // otherwise the marker is returned, and the later resume re-enters invokeSuspend with
        // label 1.
        if (connect.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
