package app.callbacks;

import app.media.PlayerApi;
import androidx.media3.common.util.ListenerSet;

/** Listener event that reports a position discontinuity with its reason and the old and new positions. */
public final class IndexedPairAction implements ListenerSet.Event {

    public final int index;
    public final PlayerApi.Position first;
    public final PlayerApi.Position second;

    public IndexedPairAction(int index, PlayerApi.Position first, PlayerApi.Position second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        PlayerApi.Listener playerListener = (PlayerApi.Listener) listener;
        int i = this.index;
        // Both callbacks get the same index: first the single-argument form, then the one that
        // also carries both positions.
        playerListener.onDiscontinuity(i);
        playerListener.onPositionDiscontinuity(i, this.first, this.second);
    }
}
