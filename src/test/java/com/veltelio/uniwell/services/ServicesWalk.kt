package com.veltelio.uniwell.services

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

/** The services tests' shared steps: the App allowed to notify, and what a posted notification shows and opens. */
object ServicesWalk {

    /** The App, started as on a phone whose person allows its notifications. */
    fun start(): Application = Walk.start().also { shadowOf(it).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) }

    /** The notification titled [title] shows [text] on a channel of the App's and opens the launcher with [link]. */
    fun assertPosted(app: Application, title: String, text: String, link: String): NotificationManager {
        val notifications = checkNotNull(app.getSystemService(NotificationManager::class.java))
        val posted = shadowOf(notifications).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }
        assertEquals(text, posted.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(notifications.getNotificationChannel(posted.channelId))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(link, tap.dataString)
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
        return notifications
    }
}
