/*
 * Receives Firebase Cloud Messaging callbacks and handles each message inside a coroutine on the
 * injected scope. The first match in a fixed order wins: an Intercom conversation push becomes a
 * conversation notification, a data message with a link becomes a plain notification opening it,
 * an achievement event goes to the achievement handler, and anything else gets an Iterable payload
 * if it lacks one and is passed to the Iterable SDK. A new token is registered with Iterable,
 * given to the config store, saved, and reported when a device id exists and notifications are
 * permitted.
 */
package com.veltelio.uniwell.push

import app.push.achievement.tryHandleAchievementSuspend
import achievements.usecases.SaveNewAchievementUseCase
import analytics.Analytics
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.veltelio.uniwell.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService
import app.ui.extensions.getApp
import app.push3.HandleRawIntercomPushUseCase
import app.session.ConfigStore
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import app.notification.CustomNotificationManagerImpl
import app.notification.showNotificationCoroutine
import org.json.JSONObject
import permissions.hasPostNotificationsPermission
import notification.ChannelInfo
import notification.ConversationPushConfig
import com.iterable.iterableapi.IterableApi
import app.push.PushNotificationsAllowedUseCase
import app.push.SavePushTokenUseCase
import com.iterable.iterableapi.IterableLogger
import app.settings3.AppSettings
import app.split.usecase.IsSplitEnabledUseCase

class AppFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var coroutinesScope: CoroutineScope

    @Inject
    lateinit var authManager: AppSettings

    @Inject
    lateinit var pushNotificationsAllowedUseCase: PushNotificationsAllowedUseCase

    @Inject
    lateinit var savePushTokenUseCase: SavePushTokenUseCase

    @Inject
    lateinit var saveNewAchievementUseCase: SaveNewAchievementUseCase

    @Inject
    lateinit var isSplitEnabledUseCase: IsSplitEnabledUseCase

    @Inject
    internal lateinit var notificationManager: CustomNotificationManagerImpl

    @Inject
    lateinit var handleRawIntercomPushUseCase: HandleRawIntercomPushUseCase

    @Inject
    lateinit var intercomPushIntegration: ConfigStore

    override fun onCreate() {
        super.onCreate()
        // Every lateinit field is filled here, so the message and token callbacks may use them
        // only after onCreate has run.
        getApp().appComponent.injectAppFirebaseMessagingService(this)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        Logger.debug("onDeletedMessages")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Logger.debug("onMessageReceived")

        // onMessageReceived returns before handling finishes, because all of it runs in this
        // launched coroutine.
        coroutinesScope.launch {
            val data = message.data

            // A null result means the data is not an Intercom conversation push, and the message
            // falls through to the other handlers.
            val conversationPushData = handleRawIntercomPushUseCase.execute(
                HandleRawIntercomPushUseCase.Params(data)
            )

            if (conversationPushData != null) {
                Logger.debug("Handled intercom message - data: $conversationPushData")

                // Because the notification id is the conversation id's hash code, pushes for the
                // same conversation get the same id. A missing sender becomes an empty string, and
                // a missing message becomes the default error text.
                val notificationData = ConversationPushConfig(
                    deeplink = "exampleapp://push?type=intercomPush&feature=conversationPush&conversationId=${conversationPushData.conversationId}",
                    channel = ChannelInfo(
                        id = context.getString(R.string.intercom_channel_id),
                        name = context.getString(R.string.intercom_channel_name),
                        // The push names no channel description.
                        description = "",
                    ),
                    notificationId = conversationPushData.conversationId.hashCode(),
                    conversationId = conversationPushData.conversationId,
                    senderName = conversationPushData.senderName.orEmpty(),
                    message = conversationPushData.message ?: context.getString(R.string.error_default),
                    avatarUrl = conversationPushData.avatarUrl,
                )

                notificationManager.showNotificationCoroutine(notificationData)
            } else {
                // Each later branch runs only while this flag is still false, so link, achievement
                // and Iterable handling exclude one another in that order.
                var isNotificationCreated = false

                val link = data["link"]
                if (link != null) {
                    val resultIntent = Intent(Intent.ACTION_VIEW)
                    resultIntent.data = Uri.parse(link)

                    // Request code 0 and the intent's data decide which PendingIntent is matched,
                    // and FLAG_UPDATE_CURRENT refreshes a matching one.
                    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

                    val pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, flags)

                    val notification = NotificationCompat.Builder(
                        context, context.getString(R.string.channel_default)
                    ).apply {
                        setSmallIcon(R.drawable.icon_beet)
                        setContentTitle(data["title"])
                        setContentText(data["body"])
                        priority = NotificationCompat.PRIORITY_DEFAULT
                        setContentIntent(pendingIntent)
                        setAutoCancel(true)
                    }.build()

                    // Without the post-notifications permission nothing is shown. The flag is
                    // still set below, so the message does not reach the achievement or Iterable
                    // handling.
                    if (context.hasPostNotificationsPermission()) {
                        NotificationManagerCompat.from(context).notify(
                            pendingIntent.hashCode(),
                            notification
                        )
                    }

                    isNotificationCreated = true
                }

                if (!isNotificationCreated) {
                    Logger.debug("tryHandleAchievement")

                    val data = message.data
                    // For example, eventType "achievementReceived" starts a nested coroutine, and
                    // the flag is set at once rather than after the achievement is handled.
                    if (data["eventType"] == "achievementReceived") {
                        coroutinesScope.launch {
                            tryHandleAchievementSuspend(data)
                        }
                        isNotificationCreated = true
                    }
                }

                if (!isNotificationCreated) {
                    // Fill in the Iterable payload when the message has none
                    if (!message.data.containsKey("itbl")) {
                        message.data.apply {
                            put("title", message.notification?.title.orEmpty())
                            put("body", message.notification?.body.orEmpty())
                            val it_msg = JSONObject()
                            message.notification?.imageUrl?.let { uri ->
                                it_msg.put("attachment-url", uri)
                            }
                            message.data["message_id"]?.let { messageId ->
                                it_msg.put("messageId", messageId)
                            }
                            message.data["campaign_id"]?.let { campaignId ->
                                it_msg.put("campaignId", campaignId)
                            }

                            val action = JSONObject()
                            // A missing deeplink gives an empty action type rather than omitting
                            // defaultAction.
                            val type = message.data["deeplink"].orEmpty()
                            it_msg.put("defaultAction", action.put("type", type))

                            put("itbl", it_msg.toString())
                        }
                    }

                    IterableFirebaseMessagingService.handleMessageReceived(this@AppFirebaseMessagingService, message)
                }
            }
        }
    }

    /**
     * Runs for each token Firebase issues. The Iterable and config-store steps run synchronously
     * here, and the saving and reporting run later in the scope.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.debug("New push token received")
        // The logged token comes from Iterable's getter, not from the token parameter.
        IterableLogger.d("itblFCMMessagingService", "New Firebase Token generated: ${IterableFirebaseMessagingService.getFirebaseToken()}")
        IterableApi.getInstance().registerForPush()
        intercomPushIntegration.setOverride(token)

        coroutinesScope.launch {
            savePushTokenUseCase.execute(SavePushTokenUseCase.SavePushTokenParams(token))

            // The token is reported as notifications-allowed only when a device id is stored and
            // posting is permitted. It is still saved in either case.
            if (authManager.getDeviceId().isNotEmpty() && context.hasPostNotificationsPermission()) {
                try {
                    pushNotificationsAllowedUseCase.execute(
                        PushNotificationsAllowedUseCase.PushParams(
                            token = token,
                            timeZone = ZoneId.systemDefault(),
                        )
                    )
                } catch (e: Throwable) {
                    // Failures while reporting are logged and swallowed, but the save call above
                    // is not inside this try.
                    logging.ErrorLogger.log(e)
                }
            }
        }
    }
}
