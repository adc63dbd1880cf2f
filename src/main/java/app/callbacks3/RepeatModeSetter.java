/*
 * Result consumer that passes the int repeat mode fixed at construction to setRepeatMode on the
 * ControllerCallback it receives.
 */
package app.callbacks3;

public final class RepeatModeSetter implements util.ResultConsumer {
    public final int repeatMode;

    public RepeatModeSetter(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public final void accept(Object obj) {
        ((ControllerCallback) obj).setRepeatMode(this.repeatMode);
    }
}
