/*
 * Replaces the first path segment equal to service_provider with the configured service name, or
 * removes that segment when the name is blank. For example, /a/service_provider/b with service x
 * becomes /a/x/b. URLs without the segment pass through unchanged.
 */
package network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

internal class ServiceProviderInterceptor(
    private val service: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val segments = request.url.pathSegments
        val index = segments.indexOf(SERVICE_PATH_SEGMENT)

        val builder = request.url.newBuilder()
        if (index >= 0) {
            if (service.isNotBlank()) {
                builder.setPathSegment(index, service)
            } else {
                builder.removePathSegment(index)
            }
        }

        return chain.proceed(request.newBuilder().url(builder.build()).build())
    }

    private companion object {
        const val SERVICE_PATH_SEGMENT = "service_provider"
    }
}
