/*
 * Passes an inflate request through interceptors in list order; each proceed hands the current
 * interceptor a fresh chain pointing one index further.
 */
package app.view.inflate

import app.view.inflater.InflateRequest
import app.view.inflater.InflateResult
import app.view.inflater.Interceptor
import java.util.ArrayList

internal class InterceptorChain(
    val interceptors: ArrayList<Interceptor>,
    val index: Int,
    val request: InflateRequest
) : Interceptor.Chain {
    override fun proceed(request: InflateRequest): InflateResult {
        // Thrown when the list is empty or the last interceptor still calls proceed.
        if (index >= interceptors.size) throw AssertionError("no interceptors added to the chain")
        val interceptor = interceptors[index]
        val next = InterceptorChain(interceptors, index + 1, request)
        return interceptor.intercept(next)
    }

    override fun request(): InflateRequest {
        return request
    }
}
