/*
 * Result consumer that passes its two ints, in construction order, to setIndexPair on the
 * ControllerCallback it receives.
 */
package app.callbacks3;

public final class IndexSetter implements util.ResultConsumer {
    public final int first;
    public final int second;

    public IndexSetter(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        ((ControllerCallback) obj).setIndexPair(this.first, this.second);
    }
}
