/*
 * Listener-set event that reports a media item transition to a player listener, passing the stored
 * Integer first and the media item second.
 */
package app.callbacks3;

public final class ResultInvoker implements util.ListenerSet.Event {
    public final media.MediaItem item;
    public final Integer index;

    public ResultInvoker(media.MediaItem item, Integer index) {
        this.item = item;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        ((media.Player.Listener) obj).onMediaItemTransition(this.index, this.item);
    }
}
