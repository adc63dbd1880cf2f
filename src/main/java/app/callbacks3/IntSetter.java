/*
 * Result consumer that hands its single int to setIndex on the ControllerCallback it is given.
 */
package app.callbacks3;

public final class IntSetter implements util.ResultConsumer {
    public final int index;

    public IntSetter(int index) {
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        ((ControllerCallback) obj).setIndex(this.index);
    }
}
