/*
 * Builds chat notifications that group a conversation's messages under one entry. createBuilder
 * loads the sender's avatar and adds the new message to the messaging style of the notification
 * already shown with the same id, or starts a new style. It then publishes a long-lived dynamic
 * shortcut for the conversation and returns a builder linked to that shortcut. The builder is not
 * posted here, so the caller must build and notify with conversation.notificationId.
 */
package app.notification.factory

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.notification.BitmapLoader
import com.veltelio.uniwell.R
import notification.ConversationPushConfig

class ConversationNotificationFactory(
    private val context: Context,
    private val bitmapLoader: BitmapLoader,
) {

    /**
     * Active notifications are read through the constructor's context, but the shortcut and the
     * builder use the context argument. The function suspends because the avatar load suspends.
     */
    internal suspend fun createBuilder(
        context: Context,
        conversation: ConversationPushConfig,
        intent: Intent,
        contentIntent: PendingIntent,
    ): NotificationCompat.Builder {
        // The circular avatar is requested at 256 with a placeholder drawable, and this one bitmap
        // backs every Person and the shortcut icon.
        val bitmap =
            bitmapLoader.loadCircleBitmap(
                conversation.avatarUrl,
                R.drawable.img_notification_avatar_placeholder,
                256,
            )

        // Reuse the messaging style of the notification already shown for this conversation, if any.
        val activeNotification = NotificationManagerCompat.from(this.context).activeNotifications
            .firstOrNull { it.id == conversation.notificationId }
            ?.notification
        // Null when no active notification has the id or when that notification has no messaging
        // style, and then the else branch starts a new style.
        var style = activeNotification?.let {
            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it)
        }

        // Adding to the extracted style keeps earlier messages of the conversation visible when
        // the notification is updated.
        if (style != null) {
            style.addMessage(
                NotificationCompat.MessagingStyle.Message(
                    conversation.message,
                    System.currentTimeMillis(),
                    buildPerson(conversation.senderName, bitmap),
                )
            )
        } else {
            val person = buildPerson(conversation.senderName, bitmap)
            style = NotificationCompat.MessagingStyle(person)
            style.addMessage(
                NotificationCompat.MessagingStyle.Message(
                    conversation.message,
                    System.currentTimeMillis(),
                    person,
                )
            )
        }

        // A separate Person with the same name and bitmap, used only for the shortcut.
        val senderPerson = buildPerson(conversation.senderName, bitmap)

        val shortcut = ShortcutInfoCompat.Builder(context, conversation.conversationId)
            .setShortLabel(conversation.senderName)
            .setLongLived(true)
            .setPersons(arrayOf(senderPerson))
            .setIntents(arrayOf(intent))
            .setIcon(IconCompat.createWithBitmap(bitmap))
            .build()
        // Publishes the conversation shortcut that the notification refers to by its id.
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)

        return NotificationCompat.Builder(context, "consultations_chat").apply {
            setStyle(style)
            // This id must match the shortcut pushed above so Android treats the notification as a
            // conversation. On Android 8 and later, the consultations_chat channel must exist or
            // the notification is not shown.
            setShortcutId(conversation.conversationId)
            setSmallIcon(R.drawable.ic_notification_consultation)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(contentIntent)
            setAutoCancel(true)
            setDefaults(NotificationCompat.DEFAULT_ALL)
        }
    }

    companion object {
        /**
         * Builds a [Person] with the given name and the bitmap as its icon.
         */
        fun buildPerson(name: String, bitmap: Bitmap): Person {
            return Person.Builder()
                .setName(name)
                .setIcon(IconCompat.createWithBitmap(bitmap))
                .build()
        }
    }
}
