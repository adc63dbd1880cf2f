package com.veltelio.uniwell

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelio.uniwell.presentation.forceupdate.fragment.ForceUpdateFragment
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.maintenance.fragment.MaintenanceFragment
import com.veltelio.uniwell.presentation.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * While the program runs, the remote configuration turns maintenance on; the App restarts from the launcher,
 * which shows the maintenance screen. A version below the supported minimum shows the forced-update screen.
 * When maintenance is turned off, the restart's splash routes the signed-in person on.
 */
@RunWith(RobolectricTestRunner::class)
class BlockingScreensTest {

    private fun remote(maintenance: Boolean, minimumVersion: Int) = FirebaseRemoteConfig.getInstance().apply {
        setFetchedValues(mapOf("ANDROID_MINIMUM_SUPPORTED_VERSION" to "$minimumVersion", "ANDROID_MAINTENANCE_ENABLED" to "$maintenance"))
        activate()
    }

    @Test
    fun maintenanceRestartsIntoItsScreenAndAnOldVersionIsStopped() {
        val app = Walk.start()
        val login = Walk.launch(app)

        remote(maintenance = true, minimumVersion = BuildConfig.VERSION_CODE)
        val restarted = Walk.open(SplashActivity::class.java, Walk.started(login, SplashActivity::class.java))
        Walk.pass(3)
        assertTrue(Walk.fragments(restarted).map { it.javaClass.simpleName }.toString(),
            Walk.fragments(restarted).any { it is MaintenanceFragment })

        // Maintenance is over and the App restarts again; the person, signed in at the gate and unpaid, is
        // routed on to the gate as a new launch is.
        remote(maintenance = false, minimumVersion = BuildConfig.VERSION_CODE)
        val over = Walk.open(SplashActivity::class.java, Walk.started(restarted, SplashActivity::class.java))
        Walk.started(over, LoginActivity::class.java, 10)

        remote(maintenance = false, minimumVersion = BuildConfig.VERSION_CODE + 1)
        val again = Walk.splash(app)
        Walk.pass(3)
        assertTrue(Walk.fragments(again).map { it.javaClass.simpleName }.toString(),
            Walk.fragments(again).any { it is ForceUpdateFragment })
    }
}
