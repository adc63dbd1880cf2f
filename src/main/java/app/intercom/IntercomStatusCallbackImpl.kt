/*
 * Bridges Intercom's status callback into a suspended login. Whichever callback fires resumes the
 * continuation with a Result.
 */
package app.intercom

import com.veltelio.uniwell.feature.intercom.data.exceptions.IntercomInitializationException
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting login with the result Intercom reports.
 */
class IntercomStatusCallbackImpl(private val continuation: Continuation<Result<Unit>>) : IntercomStatusCallback {
    override fun onSuccess() {
        continuation.resume(Result.success(Unit))
    }

    override fun onFailure(intercomError: IntercomError) {
        // The IntercomError itself is dropped, so callers see only
        // IntercomInitializationException.
        continuation.resume(Result.failure(IntercomInitializationException()))
    }
}
