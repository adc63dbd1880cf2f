/*
 * Mutable width and height pair that defaults to 1 by 1 and prints as width, x, height, for
 * example 2.0x3.0.
 */
package app.animation;

public final class SizeF {
    public float width;
    public float height;

    public SizeF(float width, float height) {
        super();
        this.width = width;
        this.height = height;
    }

    public SizeF() {
        this(1f, 1f);
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
