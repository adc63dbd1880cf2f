/*
 * Runs a session task for a controller only if that controller is still connected and permitted to
 * run it. A controller the registry no longer reports as connected is dropped with no reply at
 * all. For a connected one, the permission check uses the SessionCommand when one was supplied and
 * the integer command code otherwise. If the check passes, the operation runs directly on the host
 * with the controller and sequence number; if not, a RecordingEvent built from -4 is sent back
 * under the same sequence number. Unlike CommandRunnable, nothing is queued here.
 */
package app.callbacks3;

import android.os.IBinder;

public final class ConnectionRunnable implements Runnable {
    public final androidx.media3.session.MediaSessionStub utils;
    public final androidx.media3.session.MediaSession.ControllerInfo result;
    public final SessionCommand state;
    public final int sequenceNumber;
    public final int commandCode;
    public final androidx.media3.session.MediaSessionStub.SessionTask operation;
    public final androidx.media3.session.MediaSessionImpl host;

    public ConnectionRunnable(androidx.media3.session.MediaSessionStub utils, androidx.media3.session.MediaSession.ControllerInfo result,
                              SessionCommand state, int sequenceNumber, int commandCode,
                              androidx.media3.session.MediaSessionStub.SessionTask operation, androidx.media3.session.MediaSessionImpl host) {
        this.utils = utils;
        this.result = result;
        this.state = state;
        this.sequenceNumber = sequenceNumber;
        this.commandCode = commandCode;
        this.operation = operation;
        this.host = host;
    }

    @Override
    public final void run() {
        androidx.media3.session.ConnectedControllersManager<IBinder> registry = utils.connectedControllersManager;
        androidx.media3.session.MediaSession.ControllerInfo controllerResult = result;
        // Disconnected controllers get neither the operation nor a result.
        if (registry.isConnected(controllerResult)) {
            boolean accepted;
            androidx.media3.session.MediaSessionStub.SessionTask operation;
            SessionCommand state = this.state;
            int sequenceNumber = this.sequenceNumber;

            // A session command is checked when given, the command code otherwise
            if (state != null) {
                accepted = registry.isSessionCommandAvailable(controllerResult, state);
            } else {
                accepted = registry.isSessionCommandAvailable(controllerResult, commandCode);
            }
            if (accepted) {
                operation = this.operation;
                androidx.media3.session.MediaSessionImpl sessionHost = host;
                // The operation's return value is discarded here.
                operation.run(sessionHost, controllerResult, sequenceNumber);
            } else {
                androidx.media3.session.MediaSessionStub.sendSessionResult(controllerResult, sequenceNumber,
                        new RecordingEvent(-4));
            }
        }
    }
}
