package app.api.service

import adapters.ApiCallAdapterFactory
import android.app.Application
import app.di.factories2.MultiModeProviderFactory
import app.di4.ProviderFactory
import app.json.moshi.MoshiConfig
import backend.BackendServer
import com.squareup.moshi.Moshi
import com.veltelio.uniwell.R
import com.veltelio.uniwell.data.api.models.auth.SignInApiModel
import kotlinx.coroutines.runBlocking
import network.ApiResponse
import network.MoshiModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Provider

/**
 * Job 4, log in with e-mail and PIN: the sign-in call of the app's ProfileApi, with the Moshi set-up that the
 * graph builds, against the backend at the app's api_base_url. The right code brings the token and the
 * user's profile; a wrong one is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    private val moshi: Moshi =
        MultiModeProviderFactory<Moshi>(MoshiModule(), Provider { ProviderFactory(null, 0).get() as MoshiConfig }).get()

    @Test
    fun theRightCodeBringsTheTokenAndProfileAndAWrongOneIsRefused() = runBlocking {
        val baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
        val backend = BackendServer.start(baseUrl)
        val api = Retrofit.Builder().baseUrl(baseUrl)
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(ProfileApi::class.java)

        val signedIn = api.signIn(SignInApiModel("anna@example.com", backend.pinOf("anna@example.com")))
        val body = (signedIn as ApiResponse.Success).body
        assertTrue(body.token.isNotBlank())
        assertEquals("Anna", body.profile?.name)

        val refused = api.signIn(SignInApiModel("anna@example.com", "0000"))
        assertEquals(401, (refused as ApiResponse.ErrorResponse).code)
    }
}
