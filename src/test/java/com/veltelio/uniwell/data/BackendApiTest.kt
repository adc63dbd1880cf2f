package com.veltelio.uniwell.data

import android.app.Application
import app.api.service.ProfileApi
import backend.BackendServer
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.data.api.models.auth.SignInApiModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import network.ApiResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The app's own Retrofit stack, as the program's graph builds it (LearnModuleFactory's Retrofit over SurveyModule's
 * OkHttp client with the interceptors of InterceptorsProvider), reaches stubs/backend at api_base_url and parses its
 * answers: the right sign-in code brings the token and the profile, a wrong one comes back as the server's refusal.
 */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {

    @Test
    fun theAppsRetrofitReachesTheBackendAndParsesItsAnswers() = runBlocking {
        val app = Walk.start() as App
        val backend = BackendServer.start(app.getString(R.string.api_base_url))
        val retrofit = app.appComponent.javaClass.getDeclaredField("retrofit\$delegate")
            .apply { isAccessible = true }.get(app.appComponent).let { (it as Lazy<*>).value as Retrofit }
        val api = retrofit.create(ProfileApi::class.java)

        val signedIn = api.signIn(SignInApiModel("anna@example.com", backend.pinOf("anna@example.com")))
        val body = (signedIn as ApiResponse.Success).body
        assertTrue(body.token.isNotBlank())
        assertEquals("Anna", body.profile?.name)

        val refused = api.signIn(SignInApiModel("anna@example.com", "0000"))
        assertEquals(401, (refused as ApiResponse.ErrorResponse).code)
    }

    /** A call answered with an error status and no body fails the deferred that awaits it. */
    @Test
    @Config(application = Application::class)
    fun anErrorAnswerFailsTheAwaitedResult() {
        val deferred = CompletableDeferred<Any?>()
        @Suppress("UNCHECKED_CAST")
        val callback = Class.forName("app.core.CanvasDrawingAdapter").getConstructor(Any::class.java)
            .newInstance(deferred) as Callback<Any?>
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null } as Call<Any?>
        callback.onResponse(call, Response.error(404, "".toResponseBody(null)))
        assertEquals(404, (deferred.getCompletionExceptionOrNull() as HttpException).code())
    }
}
