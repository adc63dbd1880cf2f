/*
 * Starts an asynchronous product details query and hands back its Deferred without waiting for it.
 * The async block runs on the IO dispatcher and passes the query through executeWithClient. It
 * then suspends on a CompletableDeferred, carried by the QueryCallbacks object, until something
 * completes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing3

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async

// Starts the product details query on the IO dispatcher and returns the pending result.
class QueryStoreProductsLambda(private val dataSource: PlayBillingClient, private val params: app.billing.QueryParams, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    var scope: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val lambda = QueryStoreProductsLambda(dataSource, params, completion as kotlin.coroutines.Continuation<Any?>)
        // The value given to create is the coroutine scope that async is launched in.
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? =
        (create(p1, p2) as QueryStoreProductsLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineScope = scope!! as kotlinx.coroutines.CoroutineScope
        // invokeSuspend never suspends itself: its single pass returns the Deferred as the
        // lambda's result.
        return coroutineScope.async(dataSource.dispatcherProvider.io()) {
            dataSource.executeWithClient(dataSource.billingClient) { client ->
                val deferred = CompletableDeferred<Map<String, app.billing.ProductInfo>>()
                val callbacks = app.billing.QueryCallbacks()
                // Attached before queryProductDetails starts, so the callbacks already hold it
                // before any result can come back.
                callbacks.deferred = deferred
                client.queryProductDetails(params, callbacks)
                deferred.await()
            }
        }
    }
}
