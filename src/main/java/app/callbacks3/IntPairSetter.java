/*
 * Result consumer that calls setRange on the received ControllerCallback with the first and second
 * ints fixed at construction.
 */
package app.callbacks3;

public final class IntPairSetter implements util.ResultConsumer {
    public final int first;
    public final int second;

    public IntPairSetter(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        ((ControllerCallback) obj).setRange(this.first, this.second);
    }
}
