/*
 * Signal source whose fetch emits a Unit event to the subscribers of state.
 */
package app.events

import app.diary.source.DiarySource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChannelEventSource : DiarySource {
    val channel = MutableSharedFlow<Unit>()
    val flow = channel.asSharedFlow()

    override val state: SharedFlow<Unit>
        get() = flow

    override suspend fun fetch() {
        // With no subscribers, emit returns at once and the event is lost, because the flow keeps
        // no replay.
        channel.emit(Unit)
    }
}
