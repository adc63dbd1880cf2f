package app.callbacks3;

/**
 * Runnable that removes an integer ID, chosen by kind: from a map or through a camera impl call.
 */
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
                    // Boxing makes remove use the key, not the list-index overload.
                    Integer num = id;
                    ((androidx.media3.session.k_2) target).k.remove(num);
                    return;
                }
            default:
                ((androidx.camera.core.impl.l_2) target).a(id);
                return;
        }
    }
}
