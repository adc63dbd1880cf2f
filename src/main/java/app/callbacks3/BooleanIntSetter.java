/*
 * Adapts a boolean and an int, fixed at construction, into a result consumer. When given a
 * ControllerCallback, it calls setIndexFlag with the int first and the boolean second.
 */
package app.callbacks3;

public final class BooleanIntSetter implements util.ResultConsumer {
    public final boolean flag;
    public final int index;

    public BooleanIntSetter(boolean flag, int index) {
        this.flag = flag;
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        // A non-ControllerCallback argument throws ClassCastException before any call is made.
        ControllerCallback controllerCallback = (ControllerCallback) obj;
        boolean flag = this.flag;
        controllerCallback.setIndexFlag(this.index, flag);
    }
}
