/*
 * Gives one delegate object five roles, with each entry point casting it to the type it needs. The
 * roles are an OkHttp event listener factory, a media session task that adds items, an observer
 * handle that unregisters a snapshot apply observer, a Firebase component factory and a listener
 * event that reports video size.
 */
package app.callbacks3

import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory
import player.PlayerApi
import androidx.media3.common.util.ListenerSet
import androidx.compose.runtime.snapshots.ObserverHandle
import snapshots.SnapshotRegistry

class ListenerBridge(
    val delegate: Any?,
) : ListenerSet.Event<Any?>, androidx.media3.session.MediaSessionStub.SessionTask, EventListener.Factory, ObserverHandle, ComponentFactory<Any?> {

    constructor(function: Function2<*, *, *>) : this(function as Any?)

    override fun create(call: Call): EventListener {
        // asFactory yields a factory that returns this same listener, so every call shares one
        // EventListener instance.
        return (delegate as EventListener).asFactory().create(call)
    }

    /**
     * index is not used; the delegate is the list of media items to add.
     */
    override fun d(
        session: androidx.media3.session.MediaSessionImpl,
        controller: androidx.media3.session.MediaSession.ControllerInfo,
        index: Int,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        return session.onAddMediaItemsOnHandler(controller, delegate as com.google.common.collect.ImmutableList<androidx.media3.common.MediaItem>)
    }

    override fun dispose() {
        val observer = delegate as Function2<*, *, *>
        synchronized(SnapshotRegistry.lock) {
            // The observer is removed under SnapshotRegistry.lock by assigning a new collection
            // rather than changing the old one.
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers - observer
        }
    }

    override fun create(source: ComponentContainer): Any? {
        return FirebasePerfRegistrar.b(delegate as Qualified<*>, source)
    }

    override fun invoke(o: Any?) {
        (o as PlayerApi.Listener).onVideoSizeChanged((delegate as androidx.media3.session.PlayerInfo).videoSize)
    }
}
