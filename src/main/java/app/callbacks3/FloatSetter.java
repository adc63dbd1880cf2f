/*
 * Result consumer that forwards the float fixed at construction to setFloat on the
 * ControllerCallback it is given.
 */
package app.callbacks3;

public final class FloatSetter implements util.ResultConsumer {
    public final float value;

    public FloatSetter(float value) {
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        ((ControllerCallback) obj).setFloat(this.value);
    }
}
