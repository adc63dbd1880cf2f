/*
 * Listener-set event that reports a timeline change to a player listener, passing the stored
 * Integer as the first argument and the snapshot's timeline as the second.
 */
package app.callbacks3;

public final class VolumeInvoker implements util.ListenerSet.Event {
    public final androidx.media3.session.PlayerInfo snapshot;
    public final Integer index;

    public VolumeInvoker(androidx.media3.session.PlayerInfo playerSnapshot, Integer index) {
        this.snapshot = playerSnapshot;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        media.Player.Listener listener = (media.Player.Listener) obj;
        androidx.media3.session.PlayerInfo playerSnapshot = this.snapshot;
        // The timeline is read when the event fires, from the snapshot captured at construction.
        listener.onTimelineChanged(this.index, playerSnapshot.timeline);
    }
}
