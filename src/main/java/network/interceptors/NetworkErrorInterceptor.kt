/*
 * Turns transport failures into NetworkSendingRequestException, keeping the IOException as a
 * suppressed cause. Unsuccessful responses are logged as NetworkRequestException with method,
 * body, URL and code, then returned unchanged.
 */
package network.interceptors

import com.veltelio.uniwell.core.network.exceptions.NetworkRequestException
import com.veltelio.uniwell.core.network.exceptions.NetworkSendingRequestException

import errorlog.log

import okhttp3.Interceptor
import okhttp3.Response

import java.io.IOException

internal class NetworkErrorInterceptor(
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (ex: IOException) {
            throw NetworkSendingRequestException(
                "Request failed ${request.url.toUrl()}, requestMethod ${request.method}"
            ).apply { addSuppressed(ex) }
        }
        if (!response.isSuccessful) {
            // peekBody copies at most 1 MiB without consuming the body, so the caller can still
            // read the full response.
            val responseBody = response.peekBody(1024 * 1024).string()
            NetworkRequestException(
                request.method,
                responseBody,
                request.url.toUrl().toString(),
                response.code
            ).log()
        }
        return response
    }
}
