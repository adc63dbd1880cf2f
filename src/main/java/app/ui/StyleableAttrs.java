/*
 * Holds fixed int arrays of attribute ids, each listed in ascending numeric order. Android's
 * styled-attribute lookup requires that order, and each value's index in its array is the index
 * used to read that attribute back from the returned TypedArray.
 */
package app.ui;

// Attribute id arrays used when reading styled attributes.
public final class StyleableAttrs {
    /**
     * The order of these values is significant. Inserting an id mid-array shifts the read index of
     * every id after it, and putting one out of ascending order breaks the lookup.
     */
    public static final int[] attrIdsGroup1 = {16843247, 16843248, 16843249, 2130969050, 2130969984, 2130969985};
    public static final int[] attrIdsGroup2 = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969043, 2130969044, 2130969045, 2130969049, 2130969661, 2130969732};
    /**
     * A single-entry array, so its only attribute is read at index 0.
     */
    public static final int[] attrIdsGroup3 = {2130970198};
    public static final int[] attrIdsGroup4 = {16842930, 16843256, 2130969118, 2130969119, 2130970198};
    /**
     * Holds the same first four ids as attrIdsGroup4 without its last entry, so the shared indices
     * 0 to 3 read the same attributes in both.
     */
    public static final int[] attrIdsGroup5 = {16842930, 16843256, 2130969118, 2130969119};
    public static final int[] attrIdsGroup6 = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968632, 2130968634, 2130969035, 2130969039, 2130969103, 2130969105, 2130969223, 2130969274, 2130969281, 2130969325, 2130969365, 2130969385, 2130969679, 2130969710, 2130969838, 2130969878, 2130969912, 2130969983, 2130970127, 2130970223};
    public static final int[] attrIdsGroup7 = {16843239, 2130969309, 2130969680};
    public static final int[] attrIdsGroup8 = {16843039, 16843040, 2130969567, 2130969572};
    public static final int[] attrIdsGroup9 = {16842994, 16843062, 2130968624, 2130969595, 2130969835, 2130969888, 2130970193};
    public static final int[] attrIdsGroup10 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969050, 2130969984, 2130969985, 2130969995, 2130969996};
    /**
     * Has the same contents as attrIdsGroup10 but is a separate array, so a change to one does not
     * affect the other.
     */
    public static final int[] attrIdsGroup11 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969050, 2130969984, 2130969985, 2130969995, 2130969996};
}
