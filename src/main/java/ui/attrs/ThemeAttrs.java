package ui.attrs;

// Attribute id arrays used when reading styled attributes.
public final class ThemeAttrs {
    /**
     * First and second arrays hold the same single attribute id; third holds another id.
     */
    public static final int[] ATTRS_FIRST = new int[]{16842755};
    public static final int[] ATTRS_SECOND = new int[]{16842755};
    public static final int[] ATTRS_THIRD = new int[]{2130969031};
}
