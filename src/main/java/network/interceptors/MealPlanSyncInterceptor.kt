package network.interceptors

import app.api.core.RequestHandler

import okhttp3.Interceptor
import okhttp3.Response

internal class MealPlanSyncInterceptor(
    private val mealPlanAsyncProcessManager: RequestHandler,
    baseUrl: String
) : Interceptor {

    /**
     * Matched exactly against the request URL with its query string removed, so the trailing slash
     * on "registration/" counts.
     */
    private val syncUrls =
        listOf(
            "$baseUrl/api/mobile/v3.0/registration/",
            "$baseUrl/api/mobile/v3.0/meal-plan/set-up",
            "$baseUrl/api/mobile/v3.0/in-app/android/purchase",
            "$baseUrl/api/mobile/v3.0/anonymous-user/sign-in",
            "$baseUrl/api/mobile/v3.0/social/sign-in",
            "$baseUrl/api/mobile/v3.0/social/sign-up",
            //workouts
            "$baseUrl/api/mobile/workout/v3.0/in-app/android/purchase",
            "$baseUrl/api/mobile/workout/v3.0/anonymous-user/sign-in",
            "$baseUrl/api/mobile/workout/v3.0/social/sign-in",
            "$baseUrl/api/mobile/workout/v3.0/onboarding",
            "$baseUrl/api/mobile/workout/v3.0/meal-plan/set-up",
            "$baseUrl/api/mobile/workout/v3.0/social/sign-up",
            "$baseUrl/api/mobile/v4.0/user-profile/eating-group/calculate",
            "$baseUrl/api/mobile/v4.0/user-profile"
        )

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is sent first; a check of the async processes starts afterwards whatever the response status.
        val response: Response = chain.proceed(chain.request())
        val uri = chain.request().url.toString()
        // The query string, if any, is removed before the lookup; URLs without one are used whole.
        val uriTmp = uri.substringBefore("?")
        if (syncUrls.contains(uriTmp)) {
            mealPlanAsyncProcessManager.checkAsyncRequest()
        }
        return response
    }
}
