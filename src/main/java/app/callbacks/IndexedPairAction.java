/*
 * Notifies a player listener of a position discontinuity by calling the overload that takes only
 * the int and then the overload that also takes the two positions.
 */
package app.callbacks;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Listener event that reports a position discontinuity with its reason and the old and new positions. */
public final class IndexedPairAction implements ListenerSet.Event {

    public final int index;
    public final Player.PositionInfo first;
    public final Player.PositionInfo second;

    public IndexedPairAction(int index, Player.PositionInfo first, Player.PositionInfo second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        Player.Listener playerListener = (Player.Listener) listener;
        int i = this.index;
        // The single-argument overload runs first, and both calls get the same int.
        playerListener.onPositionDiscontinuity(i);
        playerListener.onPositionDiscontinuity(this.first, this.second, i);
    }
}
