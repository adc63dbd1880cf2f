/*
 * Groups the context, coroutine scope, notification factories and system NotificationManager that
 * the notification extension functions use. As a list callback, it clears notifications that are
 * already shown, matched by channel.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import app.notification.factory.ConversationNotificationFactory
import app.notification.factory.DefaultNotificationFactory
import kotlinx.coroutines.CoroutineScope
import list.callback.ListCallback

internal class CustomNotificationManagerImpl(
  internal val context: Context,
  private val coroutineScope: CoroutineScope,
  internal val conversationNotificationFactory: ConversationNotificationFactory,
  defaultNotificationFactory: DefaultNotificationFactory,
) : ListCallback {

  internal val notificationManager: NotificationManager =
    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  /**
   * Cancels each of this app's active notifications whose channel id is in channelIds. An empty
   * list cancels nothing.
   */
  override fun accept(channelIds: List<String>) {
    notificationManager.activeNotifications
      .filter { notification -> notification.notification.channelId in channelIds }
      .forEach { previousNotification -> notificationManager.cancel(previousNotification.id) }
  }

}
