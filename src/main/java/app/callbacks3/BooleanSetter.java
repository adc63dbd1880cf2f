/*
 * Result consumer that passes the boolean fixed at construction to setShuffle on the
 * ControllerCallback it receives.
 */
package app.callbacks3;

public final class BooleanSetter implements util.ResultConsumer {
    public final boolean enabled;

    public BooleanSetter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object obj) {
        ((ControllerCallback) obj).setShuffle(this.enabled);
    }
}
