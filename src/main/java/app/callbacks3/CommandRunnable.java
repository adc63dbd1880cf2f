/*
 * Gatekeeps one player command from a controller. It asks the stub's connected-controllers
 * registry whether the command code is available to that controller. When it is not, it replies
 * with a RecordingEvent built from -4 under the same sequence number. When it is, it calls the
 * session's w with the controller and then either runs the operation at once or puts it in the
 * registry's command queue for that controller, depending on the command code.
 */
package app.callbacks3;

public final class CommandRunnable implements Runnable {
    public final androidx.media3.session.MediaSessionStub utils;
    public final androidx.media3.session.MediaSession.ControllerInfo controller;
    public final int commandCode;
    public final int sequenceNumber;
    public final androidx.media3.session.MediaSessionImpl session;
    public final androidx.media3.session.MediaSessionStub.SessionTask operation;

    public CommandRunnable(androidx.media3.session.MediaSessionStub utils, androidx.media3.session.MediaSession.ControllerInfo controller,
            int commandCode, int sequenceNumber, androidx.media3.session.MediaSessionImpl session,
            androidx.media3.session.MediaSessionStub.SessionTask operation) {
        this.utils = utils;
        this.controller = controller;
        this.commandCode = commandCode;
        this.sequenceNumber = sequenceNumber;
        this.session = session;
        this.operation = operation;
    }

    @Override
    public final void run() {
        androidx.media3.session.ConnectedControllersManager registry = this.utils.connectedControllersManager;
        androidx.media3.session.MediaSession.ControllerInfo controller = this.controller;
        int commandCode = this.commandCode;
        // The availability check comes first, so a refused command reaches neither the session nor
        // the queue.
        boolean allowed = registry.isPlayerCommandAvailable(controller, commandCode);
        int sequenceNumber = this.sequenceNumber;
        if (!allowed) {
            androidx.media3.session.MediaSessionStub.sendSessionResult(controller, sequenceNumber, new RecordingEvent(-4));
        } else {
            androidx.media3.session.MediaSessionImpl session = this.session;
            // Called for allowed commands only, before the operation runs or is queued.
            session.w(controller);
            androidx.media3.session.MediaSessionStub.SessionTask operation = this.operation;
            // Command code 27 runs at once, every other one is queued
            if (commandCode == 27) {
                operation.run(session, controller, sequenceNumber);
                // The queue still gets an entry for code 27, a VolumeHydrator, after the operation
                // has already run.
                registry.addToCommandQueue(controller, commandCode, new VolumeHydrator());
            } else {
                // The lambda captures the session, controller and sequence number from these
                // locals, so the queued work uses the values this runnable was built with.
                registry.addToCommandQueue(controller, commandCode, () -> operation.run(session, controller, sequenceNumber));
            }
        }
    }
}
