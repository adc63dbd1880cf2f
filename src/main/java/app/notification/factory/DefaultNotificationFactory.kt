package app.notification.factory

import android.content.Context

/**
 * Factory for plain (non-conversation) notifications, handed to CustomNotificationManagerImpl
 * beside ConversationNotificationFactory.
 */
class DefaultNotificationFactory(
    private val context: Context,
)
