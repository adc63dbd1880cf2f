/*
 * Holds one target object whose expected type depends on the method called: a media controller for
 * run(), transfer parameters for compute(), an application id string for setEnabled(), and player
 * info for invoke() when kind is not 0. setEnabled(true) parses the id and writes the parser's key
 * and text to the logger. It logs only when both header and body were found, and it drops any
 * exception.
 */
package app.serial;

import android.os.RemoteException;

import com.facebook.FacebookException;

public final class AttributionEventTask implements listeners.ServiceModule.Provider,
        androidx.media3.session.MediaControllerImplBase.RemoteSessionTask,
        transfer.ObjectConstructorBase,
        settings.Listener.Provider {
    // 0 ignores invoke events; any other value forwards the session state to a player listener.
    public final int kind;
    public final java.lang.Object target;

    /**
     * Sets kind to 0 and keeps payload as target; the callback and the long are not stored.
     */
    public AttributionEventTask(ChangeEatingGroupAction.Callback param, java.lang.Object payload, long v) {
        kind = 0;
        target = payload;
    }

    public AttributionEventTask(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run(androidx.media3.session.IMediaSession callback, int seq) throws RemoteException {
        // Passes the controller's stub and the sequence number to the session; the cast fails if
        // target is not a MediaControllerImplBase.
        callback.B0(((androidx.media3.session.MediaControllerImplBase) target).controllerStub, seq);
    }

    @Override
    public double compute(double v) {
        return transfer.TransferFunctions.evaluateInverse((transfer.TransferParams) target, v);
    }

    @Override
    public void setEnabled(boolean on) {
        String appId = (String) target;
        int ignored = FacebookException.a;
        if (on) {
            try {
                parsing.Parser parser = new parsing.Parser(appId);
                // Both parts must be non-null before anything is logged.
                boolean bound = parser.header != null && parser.body != null;
                if (bound) {
                    logging.Logger.write(parser.key, parser.toString());
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void invoke(Object param) {
        switch (kind) {
            case 0:
                ((ChangeEatingGroupAction) param).getClass();
                return;
            default:
                ((player.PlayerState.Listener) param).onStateChanged(((androidx.media3.session.PlayerInfo) target).y);
                return;
        }
    }
}
