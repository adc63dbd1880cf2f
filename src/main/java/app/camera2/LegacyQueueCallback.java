/*
 * Holds a target and a request and serves two unrelated paths. As a media session task, c()
 * removes from the player the first timeline item whose media ID matches a legacy queue
 * description. As a critical section, execute() records an event in a WorkScheduler's store and
 * returns the store's result.
 */
package app.camera2;

import callbacks.WrappedPlayer;

import androidx.media3.session.legacy.MediaDescriptionCompat;

import android.text.TextUtils;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionLegacyStub;

import scheduling.WorkScheduler;

import media.MediaTimeline;

import androidx.media3.common.util.Log;

import events.EventEntry;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class LegacyQueueCallback implements MediaSessionLegacyStub.SessionTask, SynchronizationGuard.CriticalSection {

    public final Object session;
    public final Object request;

    public LegacyQueueCallback(Object session, Object request) {
        this.session = session;
        this.request = request;
    }



    @Override
    public void c(MediaSession.ControllerInfo controller) {
        // On this path the session must be a MediaSessionLegacyStub and the request a
        // MediaDescriptionCompat. Other types fail with ClassCastException.
        MediaSessionLegacyStub stub = (MediaSessionLegacyStub) this.session;
        Objects.requireNonNull(stub);
        String mediaId = ((MediaDescriptionCompat) this.request).mediaId;
        // A null or empty ID only logs a warning, and nothing is removed.
        if (TextUtils.isEmpty(mediaId)) {
            Log.w("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
            return;
        }
        WrappedPlayer player = stub.g.t;
        // Without command 17 the item's index can't be looked up, so the call only logs.
        if (!player.isCommandAvailable(17)) {
            Log.w("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
        } else {
            MediaTimeline timeline = player.getTimeline();
            MediaTimeline.Window window = new MediaTimeline.Window();
            // The scan stops at the first match, so with duplicate IDs only the earliest window is
            // removed. If nothing matches, the queue is unchanged.
            for (int i = 0; i < timeline.getWindowCount(); i++) {
                if (TextUtils.equals(timeline.getWindow(i, window, 0L).mediaItem.mediaId, mediaId)) {
                    player.removeMediaItem(i);
                    break;
                }
            }
        }
    }

    @Override
    public Object execute() {
        return ((WorkScheduler) this.session).store.recordEvent((EventEntry) this.request);
    }
}
