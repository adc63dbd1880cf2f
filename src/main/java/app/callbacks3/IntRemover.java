/*
 * Runnable that applies a stored int id to one of two targets. Kind 0 removes the id from a media
 * controller's pendingMaskingSequencedFutureNumbers, and every other kind reports the id as
 * cancelled to a camera capture callback.
 */
package app.callbacks3;

public final class IntRemover implements Runnable {
    public final int kind;
    public final Object target;
    public final int id;

    public IntRemover(int id, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Boxing first selects remove(Object), so the value itself is removed; on a
                    // List, a bare int would be taken as a position instead.
                    Integer num = id;
                    ((androidx.media3.session.MediaControllerImplBase) target).pendingMaskingSequencedFutureNumbers.remove(num);
                    return;
                }
            default:
                ((androidx.camera.core.impl.CameraCaptureCallback) target).onCaptureCancelled(id);
                return;
        }
    }
}
