/*
 * Runnable whose kind selects one of three actions on three stored objects. Kind 0 runs a given
 * runnable and then flushes the session's command queue for the given controller. Kind 1 calls M
 * on a DRM object with two values read from the target and an exception. Any other kind hands a
 * name and an AppState to GaugeManager.a.
 */
package app.callbacks3;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class TripleTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extras;

    public TripleTaskRunnable(Object target, Object argument, Object extras, int n) {
        this.kind = n;
        this.target = target;
        this.argument = argument;
        this.extras = extras;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    androidx.media3.session.MediaSessionImpl managerRunnable = (androidx.media3.session.MediaSessionImpl) target;
                    ((Runnable) argument).run();
                    // Requested only after the runnable returns; if the runnable throws, the flush
                    // is skipped.
                    managerRunnable.sessionStub.connectedControllersManager.flushCommandQueue((androidx.media3.session.MediaSession.ControllerInfo) extras);
                    return;
                }
            case 1:
                {
                    androidx.media3.exoplayer.drm.a_2.a_3 drmSession = (androidx.media3.exoplayer.drm.a_2.a_3) target;
                    // The target supplies both a and b; argument and extras supply the receiver
                    // and the exception.
                    int what = drmSession.a;
                    Object session = argument;
                    Exception error = (Exception) extras;
                    ((androidx.media3.exoplayer.drm.a_2) session).M(what, drmSession.b, error);
                    return;
                }
            default:
                {
                    perfstate.AppState appState = (perfstate.AppState) extras;
                    GaugeManager.a((GaugeManager) target, (String) argument, appState);
                    return;
                }
        }
    }
}
