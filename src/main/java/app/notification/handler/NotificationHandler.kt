package app.notification.handler

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Interface for handling incoming intents.
 */
interface NotificationHandler {
    /**
     * Exposes the provider and state the handler works with.
     */
    val provider: Flow<*>


    val state: SharedFlow<*>

    /**
     * Handle the incoming intent.
     */
    fun handleIntent(intent: Intent, context: Context)

    fun start()
}
