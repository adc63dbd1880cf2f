package app.network2

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

/**
 * Enqueues the call and suspends until its response; cancelling the coroutine cancels the call.
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    val callback = CallContinuation(this, continuation)
    enqueue(callback)
    continuation.invokeOnCancellation(callback)
}
