/*
 * Keeps four static int arrays of attribute ids, each listed in ascending order. chipGroupAttrs
 * and sheetAttrs share two of their ids.
 */
package app.ui.resources;

// Styleable attribute id arrays.
public final class ResourceIds {
    public static final int[] bannerAttrs = {2130968657};
    public static final int[] chipGroupAttrs = new int[]{
        2130969751,
        2130969754,
        2130969755,
        2130969756
    };
    public static final int[] tabAttrs = {
        2130968640,
        2130969122
    };
    public static final int[] sheetAttrs = new int[]{
        2130969666,
        2130969667,
        2130969754,
        2130969755,
        2130970222
    };
}
