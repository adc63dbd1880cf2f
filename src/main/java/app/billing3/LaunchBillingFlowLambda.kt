/*
 * Runs BillingClient.launchBillingFlow for an activity and params as a suspendable two-argument
 * function whose first argument is the client. invoke builds a fresh copy through create, which
 * stores that client, then drives invokeSuspend; the first pass switches to the main dispatcher
 * and, if the launch suspends, a later resume returns its result through the label check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing3

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Launches the billing flow with the received client on the data source's main dispatcher.
class LaunchBillingFlowLambda(private val dataSource: PlayBillingClient, private val activity: Activity, private val params: BillingFlowParams, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.Function2<BillingClient, kotlin.coroutines.Continuation<Unit>, Any?> {
    var label: Int = 0
    var client: BillingClient? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val lambda = LaunchBillingFlowLambda(dataSource, activity, params, completion as kotlin.coroutines.Continuation<Any?>)
        lambda.client = value as BillingClient?
        return lambda
    }

    override fun invoke(p1: BillingClient, p2: kotlin.coroutines.Continuation<Unit>): Any? =
        (create(p1, p2) as LaunchBillingFlowLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Resumed after the launch completed: hand its result on.
        if (label != 0) {
            return result.getOrThrow()
        }
        // Set before starting, so that a resume lands in the label != 0 branch instead of
        // launching a second time.
        label = 1
        // Throws NullPointerException if create was given a null client.
        val wrapper = client!!
        val launch: suspend () -> Any? = {
            kotlinx.coroutines.withContext(dataSource.dispatcherProvider.main()) {
                wrapper.launchBillingFlow(activity, params)
            }
        }
        // Runs launch with this object as its completion, and returns either the launch result at
        // once or the suspended marker.
        return launch.startCoroutineUninterceptedOrReturn(this)
    }
}
