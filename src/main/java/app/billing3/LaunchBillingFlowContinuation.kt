/*
 * Records the locals and progress of a suspended launchBillingFlow call so it can continue where
 * it stopped; invokeSuspend stores the outcome, sets the sign bit of label and calls back in with
 * only this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing3

// Continuation state of PlayBillingClient.launchBillingFlow; resuming re-enters that function.
class LaunchBillingFlowContinuation(val owner: PlayBillingClient, completion: kotlin.coroutines.Continuation<Any?>?): kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var dataSource: PlayBillingClient? = null
    var activity: Any? = null
    var productDetails: Any? = null
    var offer: Any? = null
    var productId: String? = null
    var basePlanId: String? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.launchBillingFlow(null, null, null, null, null, this)
    }
}
