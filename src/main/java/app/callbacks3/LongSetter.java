/*
 * Result consumer that passes the long fixed at construction to setPosition on the
 * ControllerCallback it receives.
 */
package app.callbacks3;

public final class LongSetter implements util.ResultConsumer {
    public final long position;

    public LongSetter(long position) {
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        ((ControllerCallback) obj).setPosition(this.position);
    }
}
