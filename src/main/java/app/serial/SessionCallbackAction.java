/*
 * Stores a target, an index and a timestamp, and uses them in two ways. run() seeks the player to
 * a corrected item index at the stored time, and invoke() reports the index, timestamp and
 * callback to a ChangeEatingGroupAction. Each method casts target, so the constructor used decides
 * which method can succeed.
 */
package app.serial;

import androidx.media3.session.PlayerWrapper;

public final class SessionCallbackAction implements listeners.ServiceModule.Provider, androidx.media3.session.MediaSessionStub.ControllerPlayerTask {
    public final java.lang.Object target;
    public final int index;
    public final long timestampMs;

    /**
     * unusedValue is dropped; only the callback, index and timestamp are kept.
     */
    public SessionCallbackAction(ChangeEatingGroupAction.Callback callback, int index, long timestampMs, long unusedValue) {
        this.target = callback;
        this.index = index;
        this.timestampMs = timestampMs;
    }

    public SessionCallbackAction(androidx.media3.session.MediaSessionStub target, int index, long timestampMs) {
        this.target = target;
        this.index = index;
        this.timestampMs = timestampMs;
    }

    @Override
    public void run(PlayerWrapper session, androidx.media3.session.MediaSession.ControllerInfo request) {
        // The seek position comes from maybeCorrectMediaItemIndex() on the target; the time is the stored timestamp.
        session.seekTo(((androidx.media3.session.MediaSessionStub) target).maybeCorrectMediaItemIndex(request, session, index), timestampMs);
    }

    @Override
    public void invoke(Object param) {
        ChangeEatingGroupAction instance = (ChangeEatingGroupAction) param;
        ChangeEatingGroupAction.Callback callback = (ChangeEatingGroupAction.Callback) target;
        instance.report(index, timestampMs, callback);
    }
}
