/*
 * Posts a consultation chat notification from a ConversationPushConfig. It registers the
 * high-importance channel and builds a deeplink intent into SplashActivity. It then wraps that
 * intent with its parent stack in a PendingIntent and passes both to the conversation factory
 * before notifying.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import com.veltelio.uniwell.presentation.splash.SplashActivity
import notification.ConversationPushConfig

private const val CONSULTATION_CHAT_NOTIFICATION_CHANNEL = "consultations_chat"
private const val REDIRECT_DEEP_LINK_KEY = "deeplink"

/**
 * Creates the consultation chat channel and posts the notification that opens the deeplink.
 */
@SuppressLint("MissingPermission")
internal suspend fun CustomNotificationManagerImpl.showNotificationCoroutine(notification: ConversationPushConfig) {
  val channelImportance = NotificationManager.IMPORTANCE_HIGH
  // Creating a channel that already exists leaves its importance unchanged, so repeat calls only
  // refresh the name and description.
  NotificationChannel(
    CONSULTATION_CHAT_NOTIFICATION_CHANNEL,
    notification.channel.name,
    channelImportance,
  ).apply {
    description = notification.channel.description
  }.also(notificationManager::createNotificationChannel)
  val deeplink = notification.deeplink
  val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink), context, SplashActivity::class.java).apply {
    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    putExtra(REDIRECT_DEEP_LINK_KEY, deeplink)
  }
  val pendingIntent = TaskStackBuilder.create(context).run {
    addNextIntentWithParentStack(intent)
    // notificationId is also the request code, so each id keeps its own PendingIntent. For a
    // repeated id, UPDATE_CURRENT replaces the extras.
    getPendingIntent(notification.notificationId, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
  }
  val builder = conversationNotificationFactory.createBuilder(context, notification, intent, pendingIntent)
  // Posting with an id that is already shown replaces that notification.
  NotificationManagerCompat.from(context).notify(notification.notificationId, builder.build())
}
