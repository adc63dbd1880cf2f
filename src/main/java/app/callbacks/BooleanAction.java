package app.callbacks;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Action that forwards a boolean session state change to the registered session listener. */
public final class BooleanAction implements ListenerSet.Event {

    /**
     * Passed unchanged to onEnabledChanged on every listener this is invoked for.
     */
    public final boolean enabled;

    public BooleanAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onEnabledChanged(this.enabled);
    }
}
