/*
 * Adds a Bearer Authorization header built from the stored device id, blocking the calling thread
 * while it is read. A blank id leaves the request unchanged.
 */
package network.interceptors

import app.settings3.AppSettings

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthHeaderInterceptor(
    private val authManager: AppSettings
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        runBlocking { authManager.getDeviceId() }.takeIf { it.isNotBlank() }?.let {
            builder.addHeader("Authorization", "Bearer $it")
        }
        return chain.proceed(builder.build())
    }
}
