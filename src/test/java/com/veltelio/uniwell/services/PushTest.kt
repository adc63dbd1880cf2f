package com.veltelio.uniwell.services

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.splash.SplashActivity
import com.veltelio.uniwell.push.AppFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A link push reaching AppFirebaseMessagingService shows a notification, on the App's channel, that opens
 * the launcher (SplashActivity) with the link; an Intercom push shows the conversation's notification; a new push
 * token is kept for the account's registration.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun aLinkPushShowsANotificationOpeningTheSplashAndANewTokenIsKept() {
        val app = ServicesWalk.start()
        Walk.pass(2)
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()

        val link = "unimeal://link/recipe?id=7"
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(mapOf("link" to link, "title" to "A new recipe", "body" to "Try it tonight"))
                .build()
        )
        Walk.pass(2)
        val notifications = ServicesWalk.assertPosted(app, "A new recipe", "Try it tonight", link)

        // A coach's Intercom message: a conversation notification on the chat channel, opening the splash with the chat.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(mapOf("receiver" to "intercom_sdk", "intercom_push_type" to "notification", "conversation_id" to "42", "author_name" to "Mia", "message_data" to "{\"message\":\"How is it going?\"}"))
                .build()
        )
        Walk.pass(2)
        val chat = shadowOf(notifications).allNotifications.single { it.channelId == "consultations_chat" }
        val open = shadowOf(chat.contentIntent).savedIntents.last()
        assertEquals(SplashActivity::class.java.name, open.component?.className)
        assertTrue(open.dataString!!.endsWith("conversationId=42"))

        service.onNewToken("push-token-1")
        Walk.pass(2)
        assertEquals("push-token-1", app.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("push_token", null))
    }
}
