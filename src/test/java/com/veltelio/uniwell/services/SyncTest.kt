package com.veltelio.uniwell.services

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.data.sync.SyncDataSource
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.onboard.SignIn
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * When the connection comes back, the App's SyncManager runs the graph's sync actions; the chat sessions that
 * were closed offline report their time spent to the server (ChatSessionSyncManager) and leave the device's database.
 */
@RunWith(RobolectricTestRunner::class)
class SyncTest {

    @Test
    fun aChatSessionClosedOfflineIsReportedAndClearedWhenTheConnectionReturns() {
        val home = SignIn.home()
        val app = home.application as App
        val connectivity = checkNotNull(app.getSystemService(ConnectivityManager::class.java))
        val network = checkNotNull(connectivity.activeNetwork)

        // The phone loses its connection; the system tells the App's connectivity provider.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        Walk.pass(1)

        // Offline, the person's chat with the coach is opened and closed 90 seconds later, as the chat's lifecycle
        // tracker stores it (OpenChatSessionUseCase, CloseLastChatSessionUseCase) through the graph's repository.
        val sessions = app.appComponent.javaClass.getDeclaredField("chatSessionRepository\$delegate")
            .apply { isAccessible = true }.get(app.appComponent).let { (it as Lazy<*>).value as SyncDataSource }
        val closedAt = System.currentTimeMillis()
        runBlocking {
            sessions.saveEntry(closedAt - 90_000)
            sessions.saveItem(closedAt)
        }
        Walk.pass(2)
        assertEquals(1, runBlocking { sessions.getClosedChatSessions() }.size)

        // The connection comes back.
        shadowOf(connectivity).setDefaultNetworkActive(true)
        shadowOf(connectivity).setNetworkCapabilities(network,
            NetworkCapabilities.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build())
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        Walk.pass(5)

        // The server got the 90 seconds spent in the chat, and the reported session is gone from the database.
        assertEquals(90, JSONObject(Walk.get(app, "v1.0/intercom/activity")).getInt("value"))
        assertEquals(emptyList<Any>(), runBlocking { sessions.getClosedChatSessions() })
    }
}
