package app.callbacks;

import androidx.media3.session.LegacyConversions;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Action that carries an integer value and applies it to the target or dispatches it to a receiver. */
public final class ValueAction implements ListenerSet.Event, androidx.media3.session.MediaSessionLegacyStub.SessionTask {

    /**
     * source is cast per callback: a MediaSessionLegacyStub in run and a MediaEntry in invoke.
     */
    public final Object source;
    public final int value;

    public ValueAction(Object source, int value) {
        this.source = source;
        this.value = value;
    }

    /**
     * The stored value goes through LegacyConversions.v before reaching the player.
     */
    @Override
    public void run(androidx.media3.session.MediaSession.ControllerInfo controllerResult) {
        ((androidx.media3.session.MediaSessionLegacyStub) this.source).sessionImpl.playerWrapper.l(LegacyConversions.v(this.value));
    }

    @Override
    public void invoke(Object receiver) {
        ((Player.Listener) receiver).onMediaItemTransition((MediaItem) this.source, this.value);
    }
}
