package app.notifications2

import app.base.UiText
import app.flow.safeFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class InnerNotificationManager(
    public val coroutineScope: CoroutineScope,
) {
    /**
     * Messages are posted by emitting here. There is no replay and no buffer, so an emit waits for
     * subscribers, and messages sent while nobody is subscribed are lost.
     */
    public val messageFlow: MutableSharedFlow<NotificationMessage> = MutableSharedFlow()

    public val messages: SharedFlow<NotificationMessage> = messageFlow.asSharedFlow()

    /** Posts [message] as a string message, shown to the current subscribers. */
    public suspend fun showError(message: UiText) {
        messageFlow.emit(StringMessage(message))
    }

    // Passes the text of non-empty string messages to the action.
    public fun subscribe(action: (UiText) -> Unit): Job {
        // The type filter must come before the cast in MappedFlow, and the emptiness check runs
        // after the text is extracted.
        val filteredFlow: InstanceFilterFlow = InstanceFilterFlow(messageFlow)
        val mappedFlow: MappedFlow = MappedFlow(filteredFlow)
        val filterFlow: FilteredFlow = FilteredFlow(mappedFlow)
        // Each call starts a separate collection in the scope; cancel the returned Job to stop it.
        return safeFlow(filterFlow.onEach { action(it) }).launchIn(coroutineScope)
    }
}
