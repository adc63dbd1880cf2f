/*
 * Result consumer that passes the AudioAttributes and boolean fixed at construction to setItem on
 * the player of the ControllerCallback it receives.
 */
package app.callbacks3;

public final class ObjectBooleanSetter implements util.ResultConsumer {
    public final media.AudioAttributes item;
    public final boolean flag;

    public ObjectBooleanSetter(media.AudioAttributes item, boolean flag) {
        this.item = item;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        ControllerCallback controllerCallback = (ControllerCallback) obj;
        media.AudioAttributes item = this.item;
        boolean flag = this.flag;
        controllerCallback.player.setItem(item, flag);
    }
}
