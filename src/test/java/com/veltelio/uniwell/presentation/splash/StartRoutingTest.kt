package com.veltelio.uniwell.presentation.splash

import android.os.Looper
import com.veltelio.uniwell.R
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 1: the program starts from its Application (the graph, WorkManager, remote config) and its launcher;
 * the splash sends a user who is not signed in to the login gate.
 */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {

    @Test
    fun aNewUserIsSentFromTheSplashToTheLoginGate() {
        val app = RuntimeEnvironment.getApplication()
        BackendServer.start(app.getString(R.string.api_base_url))
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The splash stays at least two seconds on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("com.veltelio.uniwell.presentation.login.LoginActivity", next?.component?.className)
    }
}
