/*
 * Bridges an OkHttp asynchronous call to a coroutine. As the callback it resumes the continuation
 * with the response or error, and as a cancellation handler it cancels the call.
 */
package app.network2

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CallContinuation(
    val call: Call,
    val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (t: Throwable) {
            // Failures while cancelling are ignored.
        }
    }

    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        // A canceled call can report failure after the coroutine was already cancelled, so
        // resuming is skipped then.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(
        call: Call,
        response: Response
    ) {
        continuation.resume(response)
    }
}
