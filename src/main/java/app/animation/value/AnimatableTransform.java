/*
 * Groups four animated transform parts: anchor and position as integer values, and scale and
 * rotation as float values. All four are final fields set once by the constructor.
 */
package app.animation.value;

public final class AnimatableTransform {
    public final AnimatableIntegerValue anchor;
    public final AnimatableIntegerValue position;
    public final AnimatableFloatValue scale;
    public final AnimatableFloatValue rotation;

    public AnimatableTransform(AnimatableIntegerValue anchor, AnimatableIntegerValue position, AnimatableFloatValue scale, AnimatableFloatValue rotation) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
    }
}
