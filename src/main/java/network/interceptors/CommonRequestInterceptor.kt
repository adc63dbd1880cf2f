/*
 * Rewrites each request with an imageScale query parameter and shared headers: user agent,
 * language, platform, time zone, an optional user UUID and a trimmed version. When the settings
 * report onboarding as done, the request is never sent. Instead refresh is called and a locally
 * built response with code 0 is returned. Otherwise the request goes out. A 401 answer enters
 * performRequest, which resends it with a fresh Authorization header up to three times, one second
 * apart. A 401 still present after that calls refresh before the response is returned.
 */
package network.interceptors

import app.model5.BuildInfo

import app.model5.localeTag

import app.diary.provider.DomainProvider

import app.locale.LocaleController

import app.settings3.AppSettings

import app.density2.Density

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import java.time.ZoneId

import kotlin.coroutines.EmptyCoroutineContext

internal class CommonRequestInterceptor(
    private val imageScaleResolver: DomainProvider,
    private val localizationProvider: LocaleController,
    private val authManager: AppSettings,
    private val buildInfo: BuildInfo
) : Interceptor {

    /**
     * This is re-read on each access, so the retry loop notices a change made while it waits.
     */
    private val isOnboardingDone get() = authManager.isOnboardingDone()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val urlBuilder = request.url.newBuilder()

        // XHDPI becomes imageScale=2x and XXHDPI becomes 3x. The when has no else, so it must
        // cover every Density value.
        val scale = when (imageScaleResolver.getDomain()) {
            Density.XHDPI -> "2x"
            Density.XXHDPI -> "3x"
        }
        urlBuilder.addQueryParameter("imageScale", scale)
        val newUrl: HttpUrl = urlBuilder.build()

        // the version header drops everything from the first '-' on
        val appVersion = buildInfo.applicationVersion
        val suffixIndex = appVersion.indexOf('-')
        // For example, "5.2.0-beta" sends version "5.2.0", while the User-Agent keeps the full
        // "5.2.0-beta".
        val version = if (suffixIndex != -1) appVersion.removeRange(suffixIndex, appVersion.length) else appVersion

        val builder = request.newBuilder()
            .url(newUrl)
            .header("User-Agent", "${buildInfo.appName}/${appVersion}")
            .addHeader(
                "Accept-Language",
                with(localizationProvider.getSelectedLanguage()) { localeTag(languageCode, regionCode) })
            .addHeader("platform", "Android")
            .addHeader(
                "X-User-Timezone",
                ZoneId.systemDefault().id
            )
        // Blank locale values are skipped, so the header is sent only when something is stored.
        authManager.getLocale().takeIf { it.isNotBlank() }?.let {
            builder.header("X-User-UUID", it)
        }
        builder.addHeader("version", version)
        val newRequest = builder.build()
        // Here the body carries a JSON error message, and chain.proceed is not called.
        val response = if (isOnboardingDone) {
            authManager.refresh()
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(0)
                .body(
                    "{\"error\": \"Local response: Unauthorized (expiration date of the token has been reached)\"}"
                        .toResponseBody("application/json".toMediaType())
                )
                .message("Local response: Unauthorized (expiration date of the token has been reached)")
                .build()
        } else {
            //handle retrying request if it was failed
            val response = chain.proceed(newRequest)
            if (!response.isSuccessful && response.code == 401) {
                // runBlocking holds the OkHttp thread through the delays, which can add up to
                // about three seconds.
                runBlocking(EmptyCoroutineContext) { performRequest(response, newRequest, chain) }
            } else {
                response
            }
        }

        return response
    }

    private suspend fun performRequest(
        failureResponse: Response,
        newRequest: Request,
        chain: Interceptor.Chain
    ): Response {
        var response: Response = failureResponse
        var tryCount: Int = 0
        // tryCount rises only on a 401 reply. After three failed resends the loop stops, so at
        // most four requests are sent in total.
        if (response.code == 401 && tryCount < 3
            && !this.isOnboardingDone
        ) {
            delay(1000)
            while (response.code == 401 && tryCount < 3
                && !this.isOnboardingDone
            ) {
                val requestBuilder = newRequest.newBuilder()
                requestBuilder.header("Authorization", "Bearer ${authManager.getDeviceId()}")
                authManager.getLocale().takeIf { it.isNotBlank() }?.let {
                    requestBuilder.header("X-User-UUID", it)
                }
                val newRequest = requestBuilder.build()
                // The previous response is closed before proceed runs again, so its body and
                // connection are released.
                response.close()
                response = chain.proceed(newRequest)
                if (response.code == 401) {
                    tryCount++
                }

                if (response.code == 401 && tryCount < 3
                    && !this.isOnboardingDone
                ) {
                    delay(1000)
                }
            }
        }
        // Refresh runs only when the last reply is still 401. Any other failure is returned as it
        // is.
        if (!response.isSuccessful && response.code == 401) {
            authManager.refresh()
        }
        return response
    }


}
