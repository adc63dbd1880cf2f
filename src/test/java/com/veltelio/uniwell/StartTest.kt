package com.veltelio.uniwell

import android.os.Looper
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the Application builds its object graph (database, network, configuration), the launcher
 * from the manifest opens, and a person who has not signed in is sent on to sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherSendsANewPersonToSignIn() {
        // The remote configuration supports this version and has no maintenance (the stand-in keeps
        // whatever another test of this JVM set).
        FirebaseRemoteConfig.getInstance().apply {
            setFetchedValues(mapOf("ANDROID_MINIMUM_SUPPORTED_VERSION" to "${BuildConfig.VERSION_CODE}"))
            activate()
        }
        val app = RuntimeEnvironment.getApplication()
        BackendServer.start(app.getString(R.string.api_base_url))
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        assertEquals(SplashActivity::class.java.name, launch.component?.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }
}
