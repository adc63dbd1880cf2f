/*
 * Result consumer that, given a ControllerCallback, first calls its reset and then passes the
 * three ints, in order, to applyTripleTail on that callback's player.
 */
package app.callbacks3;

public final class IntTripleConsumer implements util.ResultConsumer {
    public final int first;
    public final int second;
    public final int third;

    public IntTripleConsumer(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object obj) {
        ControllerCallback controllerCallback = (ControllerCallback) obj;
        int first = this.first;
        int second = this.second;
        int third = this.third;
        controllerCallback.reset();
        controllerCallback.player.applyTripleTail(first, second, third);
    }
}
