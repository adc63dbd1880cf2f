/*
 * Bridges a coroutine Deferred to a Guava ListenableFuture through CallbackToFutureAdapter,
 * tagging the future with a fixed debug label.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

public fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture(DeferredFutureResolver(this, "Deferred.asListenableFuture"))
