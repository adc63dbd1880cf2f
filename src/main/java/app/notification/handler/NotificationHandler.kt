package app.notification.handler

import android.content.Context
import android.content.Intent
import qu.c_2
import qu.g0_2

/**
 * Interface for handling incoming intents.
 */
interface NotificationHandler {
    /**
     * Exposes the provider and state the handler works with.
     */
    val provider: c_2<*>


    val state: g0_2<*>

    /**
     * Handle the incoming intent.
     */
    fun handleIntent(intent: Intent, context: Context)

    fun start()
}
