/*
 * Holds a static array of drawable resource ids, with one entry.
 */
package app.res;

public final class ResourceIds
{
    public static final int[] drawableIds;

    static {
        drawableIds = new int[] { 2130969351 };
    }
}
