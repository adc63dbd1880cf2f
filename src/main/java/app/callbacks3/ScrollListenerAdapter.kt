/*
 * Wraps one owner and implements several callback interfaces, each method casting owner to the
 * type its caller needs. Scroll changes become events sent to an event sink. execute() schedules
 * every active context from a WorkInitializer's store with the value 1 and returns null. invoke()
 * gives a listener the PlayerInfo's playlist metadata.
 */
package app.callbacks3

import androidx.core.widget.NestedScrollView
import channels.EventSink
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track
import mapping.Mapper
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.Player
import reactivecircus.flowbinding.android.view.ScrollChangeEvent
import sync.SyncGuard
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer

    /**
     * Single-object adapter implementing several callback interfaces.
     */

    class ScrollListenerAdapter(
        val owner: Any?
    ) : ListenerSet.Event, NestedScrollView.OnScrollChangeListener, Mapper, SyncGuard.Section {
        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // A new event is built for each callback and carries both the new and the old scroll
            // positions.
            val event = ScrollChangeEvent(v, scrollX, scrollY, oldScrollX, oldScrollY)
            (owner as EventSink).send(event)
        }

        override fun map(input: Any?): Any? {
            val track = input as Track?
            owner as FragmentedMp4Extractor
            return track
        }

        override fun execute(): Any? {
            owner as WorkInitializer
            for (context in owner.store.loadActiveContexts()) {
                owner.scheduler.schedule(context, 1)
            }
            return null
        }

        override fun invoke(p1: Any?) {
            (p1 as Player.Listener).onValueChanged((owner as androidx.media3.session.PlayerInfo).playlistMetadata)
        }
}
