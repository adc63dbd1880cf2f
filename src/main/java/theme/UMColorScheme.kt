/*
 * Holds the app's colour palette as one immutable scheme of eight shade groups. Each group is a
 * nested class whose constructor defaults supply the stock ARGB values, so UMColorScheme() yields
 * the full default palette, and a caller replaces one group or one shade by passing a new instance
 * as a named argument. Every class here hand-writes equals, hashCode and toString over its
 * constructor properties in declaration order. That gives value semantics without being a data
 * class, so there is no generated copy. The scheme's equality and hash are built from its groups'
 * equality and hash, and the palette and content properties take no part in either.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * Every property is a val, so a scheme's groups are fixed once it is built. A different look means
 * a new scheme, for example UMColorScheme(red = RedColors(red50 = someColor)), which keeps the
 * other seven groups and the other eleven red shades at their defaults. The groups are nested
 * rather than inner classes, so each can be built on its own without a scheme.
 */
class UMColorScheme(
    val primary: PrimaryColors = PrimaryColors(),
    val secondary: SecondaryColors = SecondaryColors(),
    val black: BlackColors = BlackColors(),
    val red: RedColors = RedColors(),
    val orange: OrangeColors = OrangeColors(),
    val blue: BlueColors = BlueColors(),
    val pink: PinkColors = PinkColors(),
    val purple: PurpleColors = PurpleColors()
) {

    /** The role colours (text, outline, border...) read beside the shade groups: the stock palette. */
    val palette: AppColors.PaletteColors = AppColors.PaletteColors()

    /** The content (text and icon) colours, read beside the shade groups. */
    val content: AppColors.ContentColors = AppColors.ContentColors()

    /**
     * Compares the eight shade groups by value, each through its own equals, so two separately
     * built default schemes are equal. The palette and content properties are not read here, so
     * they never affect the result.
     */
    override fun equals(other: Any?): Boolean {
        // Same-instance fast path, which makes a scheme equal to itself before any group is
        // compared.
        if (this === other) return true
        // Rejects null and every other type. The class is not open, so no subclass can make this
        // comparison asymmetric.
        if (other !is UMColorScheme) return false

        // Groups are checked in declaration order, and the first mismatch returns false without
        // reading the groups after it.
        if (primary != other.primary) return false
        if (secondary != other.secondary) return false
        if (black != other.black) return false
        if (red != other.red) return false
        if (orange != other.orange) return false
        if (blue != other.blue) return false
        if (pink != other.pink) return false
        if (purple != other.purple) return false

        return true
    }

    /**
     * Combines the same eight groups that equals compares, in the same order, so equal schemes
     * hash alike and stay usable as map keys or set members.
     */
    override fun hashCode(): Int {
        // Starts from the primary group's hash and folds each later group in as result = 31 *
        // result + next. For two groups with hashes 2 and 5 this gives 31 * 2 + 5 = 67. The
        // multiply makes order count, so swapping two groups' contents changes the hash, and Int
        // overflow wraps around without error.
        var result = primary.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + black.hashCode()
        result = 31 * result + red.hashCode()
        result = 31 * result + orange.hashCode()
        result = 31 * result + blue.hashCode()
        result = 31 * result + pink.hashCode()
        result = 31 * result + purple.hashCode()
        return result
    }

    /**
     * Nests each group's own toString, so a default scheme prints as
     * UMColorScheme(primary=Primary(primary0=..., ...), secondary=Secondary(...), ...). Palette
     * and content are left out, matching equals.
     */
    override fun toString(): String {
        return "UMColorScheme(" +
            "primary=$primary, " +
            "secondary=$secondary, " +
            "black=$black, " +
            "red=$red, " +
            "orange=$orange, " +
            "blue=$blue, " +
            "pink=$pink, " +
            "purple=$purple" +
            ")"
    }

    /**
     * Grey shades run from black0, opaque white at 0xFFFFFFFF, to black100, opaque black at
     * 0xFF000000, plus two translucent entries. Compose's Color(Long) reads the top byte as alpha.
     * black80Alpha90 has black80's RGB 0x292929 with alpha 0xE6 = 230, and 230 / 255 ≈ 0.90.
     * colorBlack100Alpha40 is black with alpha 0x66 = 102, and 102 / 255 = 0.40.
     */
    class BlackColors(
        val black0: Color = Color(0xFFFFFFFF),
        val black5: Color = Color(0xFFF5F5F5),
        val black10: Color = Color(0xFFE8E8E8),
        val black15: Color = Color(0xFFDBDBDB),
        val black20: Color = Color(0xFFC2C2C2),
        val black30: Color = Color(0xFFA8A8A8),
        val black40: Color = Color(0xFF8F8F8F),
        val black50: Color = Color(0xFF757575),
        val black60: Color = Color(0xFF5C5C5C),
        val black70: Color = Color(0xFF424242),
        val black80: Color = Color(0xFF292929),
        val black80Alpha90: Color = Color(0xE6292929),
        val black100: Color = Color(0xFF000000),
        val colorBlack100Alpha40: Color = Color(0x66000000)
    ) {
        /**
         * All fourteen shades take part, including the two translucent ones, so changing only the
         * alpha byte of black80Alpha90 makes two otherwise identical groups unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BlackColors) return false

            if (black0 != other.black0) return false
            if (black5 != other.black5) return false
            if (black10 != other.black10) return false
            if (black15 != other.black15) return false
            if (black20 != other.black20) return false
            if (black30 != other.black30) return false
            if (black40 != other.black40) return false
            if (black50 != other.black50) return false
            if (black60 != other.black60) return false
            if (black70 != other.black70) return false
            if (black80 != other.black80) return false
            if (black80Alpha90 != other.black80Alpha90) return false
            if (black100 != other.black100) return false
            if (colorBlack100Alpha40 != other.colorBlack100Alpha40) return false

            return true
        }

        /**
         * Folds the fourteen shades in the same order equals checks them. Compose's Color is a
         * value class over a packed Long, so each term depends only on that packed colour value,
         * alpha included.
         */
        override fun hashCode(): Int {
            var result = black0.hashCode()
            result = 31 * result + black5.hashCode()
            result = 31 * result + black10.hashCode()
            result = 31 * result + black15.hashCode()
            result = 31 * result + black20.hashCode()
            result = 31 * result + black30.hashCode()
            result = 31 * result + black40.hashCode()
            result = 31 * result + black50.hashCode()
            result = 31 * result + black60.hashCode()
            result = 31 * result + black70.hashCode()
            result = 31 * result + black80.hashCode()
            result = 31 * result + black80Alpha90.hashCode()
            result = 31 * result + black100.hashCode()
            result = 31 * result + colorBlack100Alpha40.hashCode()
            return result
        }

        /**
         * Prints under the short label Black rather than the class name BlackColors, with one
         * name=value pair per shade in declaration order. Each value is rendered by Color's own
         * toString.
         */
        override fun toString(): String {
            return "Black(" +
                "black0=$black0, " +
                "black5=$black5, " +
                "black10=$black10, " +
                "black15=$black15, " +
                "black20=$black20, " +
                "black30=$black30, " +
                "black40=$black40, " +
                "black50=$black50, " +
                "black60=$black60, " +
                "black70=$black70, " +
                "black80=$black80, " +
                "black80Alpha90=$black80Alpha90, " +
                "black100=$black100, " +
                "colorBlack100Alpha40=$colorBlack100Alpha40" +
                ")"
        }
    }

    /**
     * Twelve blue shades, from blue0 to blue80. The steps are uneven: blue25 and blue35 sit
     * between the tens, and there is no blue90 or blue100. Code that forms a shade name from a
     * step number cannot assume the steps of other groups.
     */
    class BlueColors(
        val blue0: Color = Color(0xFFEBF5FF),
        val blue5: Color = Color(0xFFD7EDFD),
        val blue10: Color = Color(0xFFBFE1FC),
        val blue20: Color = Color(0xFF8ECAF9),
        val blue25: Color = Color(0xFF77BAEE),
        val blue30: Color = Color(0xFF54A8EA),
        val blue35: Color = Color(0xFF419AE1),
        val blue40: Color = Color(0xFF1B6BAC),
        val blue50: Color = Color(0xFF0F4C81),
        val blue60: Color = Color(0xFF07335A),
        val blue70: Color = Color(0xFF03223E),
        val blue80: Color = Color(0xFF01192F)
    ) {
        /**
         * Field-by-field value equality over all twelve blue shades, after the identity fast path
         * and the type check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BlueColors) return false

            if (blue0 != other.blue0) return false
            if (blue5 != other.blue5) return false
            if (blue10 != other.blue10) return false
            if (blue20 != other.blue20) return false
            if (blue25 != other.blue25) return false
            if (blue30 != other.blue30) return false
            if (blue35 != other.blue35) return false
            if (blue40 != other.blue40) return false
            if (blue50 != other.blue50) return false
            if (blue60 != other.blue60) return false
            if (blue70 != other.blue70) return false
            if (blue80 != other.blue80) return false

            return true
        }

        /**
         * The hash starts from blue0 and multiplies by 31 before adding each further shade, in the
         * order equals compares them. Equal groups therefore hash alike, and a change to any one
         * shade's colour value almost always changes the result.
         */
        override fun hashCode(): Int {
            var result = blue0.hashCode()
            result = 31 * result + blue5.hashCode()
            result = 31 * result + blue10.hashCode()
            result = 31 * result + blue20.hashCode()
            result = 31 * result + blue25.hashCode()
            result = 31 * result + blue30.hashCode()
            result = 31 * result + blue35.hashCode()
            result = 31 * result + blue40.hashCode()
            result = 31 * result + blue50.hashCode()
            result = 31 * result + blue60.hashCode()
            result = 31 * result + blue70.hashCode()
            result = 31 * result + blue80.hashCode()
            return result
        }

        /**
         * Labels the output Blue and lists the shades from blue0 to blue80 in declaration order.
         */
        override fun toString(): String {
            return "Blue(" +
                "blue0=$blue0, " +
                "blue5=$blue5, " +
                "blue10=$blue10, " +
                "blue20=$blue20, " +
                "blue25=$blue25, " +
                "blue30=$blue30, " +
                "blue35=$blue35, " +
                "blue40=$blue40, " +
                "blue50=$blue50, " +
                "blue60=$blue60, " +
                "blue70=$blue70, " +
                "blue80=$blue80" +
                ")"
        }
    }

    /**
     * Twelve orange shades: orange0 and orange5, then steps of ten from orange10 to orange100.
     * Every default is fully opaque, since each value's top alpha byte is FF.
     */
    class OrangeColors(
        val orange0: Color = Color(0xFFFFF2EE),
        val orange5: Color = Color(0xFFFEE3D9),
        val orange10: Color = Color(0xFFFED3C5),
        val orange20: Color = Color(0xFFFBB49C),
        val orange30: Color = Color(0xFFF89878),
        val orange40: Color = Color(0xFFF38059),
        val orange50: Color = Color(0xFFEC6C42),
        val orange60: Color = Color(0xFFE45D2F),
        val orange70: Color = Color(0xFFD95022),
        val orange80: Color = Color(0xFFCC4519),
        val orange90: Color = Color(0xFFBD3D12),
        val orange100: Color = Color(0xFFAD360E)
    ) {
        /**
         * Needs all twelve shades to match. If orange0 differs, the method returns at once without
         * reading the rest.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrangeColors) return false

            if (orange0 != other.orange0) return false
            if (orange5 != other.orange5) return false
            if (orange10 != other.orange10) return false
            if (orange20 != other.orange20) return false
            if (orange30 != other.orange30) return false
            if (orange40 != other.orange40) return false
            if (orange50 != other.orange50) return false
            if (orange60 != other.orange60) return false
            if (orange70 != other.orange70) return false
            if (orange80 != other.orange80) return false
            if (orange90 != other.orange90) return false
            if (orange100 != other.orange100) return false

            return true
        }

        /**
         * Uses the same 31-multiplier fold as the other groups, over twelve shades. It is computed
         * afresh on every call rather than cached, so each hash lookup on this group reads all
         * twelve Color hashes.
         */
        override fun hashCode(): Int {
            var result = orange0.hashCode()
            result = 31 * result + orange5.hashCode()
            result = 31 * result + orange10.hashCode()
            result = 31 * result + orange20.hashCode()
            result = 31 * result + orange30.hashCode()
            result = 31 * result + orange40.hashCode()
            result = 31 * result + orange50.hashCode()
            result = 31 * result + orange60.hashCode()
            result = 31 * result + orange70.hashCode()
            result = 31 * result + orange80.hashCode()
            result = 31 * result + orange90.hashCode()
            result = 31 * result + orange100.hashCode()
            return result
        }

        /**
         * Printed under the label Orange, with the shades from orange0 to orange100 in declaration
         * order.
         */
        override fun toString(): String {
            return "Orange(" +
                "orange0=$orange0, " +
                "orange5=$orange5, " +
                "orange10=$orange10, " +
                "orange20=$orange20, " +
                "orange30=$orange30, " +
                "orange40=$orange40, " +
                "orange50=$orange50, " +
                "orange60=$orange60, " +
                "orange70=$orange70, " +
                "orange80=$orange80, " +
                "orange90=$orange90, " +
                "orange100=$orange100" +
                ")"
        }
    }

    /**
     * Ten pink shades, from pink0 to pink80, with no pink90 or pink100. Like every group here its
     * properties are vals, so a different pink needs a new PinkColors passed to the scheme.
     */
    class PinkColors(
        val pink0: Color = Color(0xFFFFEFF4),
        val pink5: Color = Color(0xFFFED4E0),
        val pink10: Color = Color(0xFFFCB9CD),
        val pink20: Color = Color(0xFFF887A8),
        val pink30: Color = Color(0xFFF05B87),
        val pink40: Color = Color(0xFFE6376B),
        val pink50: Color = Color(0xFFD81B54),
        val pink60: Color = Color(0xFFC50D48),
        val pink70: Color = Color(0xFFAE053F),
        val pink80: Color = Color(0xFF920136)
    ) {
        /**
         * Compares the ten shades in declaration order and returns false at the first one that
         * differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PinkColors) return false

            if (pink0 != other.pink0) return false
            if (pink5 != other.pink5) return false
            if (pink10 != other.pink10) return false
            if (pink20 != other.pink20) return false
            if (pink30 != other.pink30) return false
            if (pink40 != other.pink40) return false
            if (pink50 != other.pink50) return false
            if (pink60 != other.pink60) return false
            if (pink70 != other.pink70) return false
            if (pink80 != other.pink80) return false

            return true
        }

        /**
         * Folds the ten shade hashes. For just pink0 and pink5 with hashes h0 and h5 the result
         * would be 31 * h0 + h5, and each further shade multiplies the running total by 31 again
         * before adding its own hash.
         */
        override fun hashCode(): Int {
            var result = pink0.hashCode()
            result = 31 * result + pink5.hashCode()
            result = 31 * result + pink10.hashCode()
            result = 31 * result + pink20.hashCode()
            result = 31 * result + pink30.hashCode()
            result = 31 * result + pink40.hashCode()
            result = 31 * result + pink50.hashCode()
            result = 31 * result + pink60.hashCode()
            result = 31 * result + pink70.hashCode()
            result = 31 * result + pink80.hashCode()
            return result
        }

        /**
         * Labels the output Pink. The text before each value is written out by hand, not derived
         * from the property names, so renaming a property does not change what is printed.
         */
        override fun toString(): String {
            return "Pink(" +
                "pink0=$pink0, " +
                "pin50=$pink5, " +
                "pink10=$pink10, " +
                "pink20=$pink20, " +
                "pink30=$pink30, " +
                "pink40=$pink40, " +
                "pink50=$pink50, " +
                "pink60=$pink60, " +
                "pink70=$pink70, " +
                "pink80=$pink80" +
                ")"
        }
    }

    /**
     * Thirteen primary shades, the most of any group except black, and the only group with a 3
     * step, primary3, between primary0 and primary5. The scheme lists this group first, so its
     * hash seeds the scheme's hash.
     */
    class PrimaryColors(
        val primary0: Color = Color(0xFFEAF7F6),
        val primary3: Color = Color(0xFFD7F2F0),
        val primary5: Color = Color(0xFFC4ECE9),
        val primary10: Color = Color(0xFFA0E0DB),
        val primary20: Color = Color(0xFF62C9C1),
        val primary30: Color = Color(0xFF33B3A8),
        val primary40: Color = Color(0xFF129C90),
        val primary50: Color = Color(0xFF00857A),
        val primary60: Color = Color(0xFF006E65),
        val primary70: Color = Color(0xFF00574F),
        val primary80: Color = Color(0xFF00403A),
        val primary90: Color = Color(0xFF002925),
        val primary100: Color = Color(0xFF001210)
    ) {
        /**
         * Value equality over all thirteen shades, primary3 included, after the identity fast path
         * and the type check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrimaryColors) return false

            if (primary0 != other.primary0) return false
            if (primary3 != other.primary3) return false
            if (primary5 != other.primary5) return false
            if (primary10 != other.primary10) return false
            if (primary20 != other.primary20) return false
            if (primary30 != other.primary30) return false
            if (primary40 != other.primary40) return false
            if (primary50 != other.primary50) return false
            if (primary60 != other.primary60) return false
            if (primary70 != other.primary70) return false
            if (primary80 != other.primary80) return false
            if (primary90 != other.primary90) return false
            if (primary100 != other.primary100) return false

            return true
        }

        /**
         * Hashes the thirteen shades in equals order. Equal primary groups hash alike, which keeps
         * the scheme's hash, seeded from this value, consistent with the scheme's equals.
         */
        override fun hashCode(): Int {
            var result = primary0.hashCode()
            result = 31 * result + primary3.hashCode()
            result = 31 * result + primary5.hashCode()
            result = 31 * result + primary10.hashCode()
            result = 31 * result + primary20.hashCode()
            result = 31 * result + primary30.hashCode()
            result = 31 * result + primary40.hashCode()
            result = 31 * result + primary50.hashCode()
            result = 31 * result + primary60.hashCode()
            result = 31 * result + primary70.hashCode()
            result = 31 * result + primary80.hashCode()
            result = 31 * result + primary90.hashCode()
            result = 31 * result + primary100.hashCode()
            return result
        }

        /**
         * Printed under the label Primary, with the shades listed from primary0 to primary100.
         */
        override fun toString(): String {
            return "Primary(" +
                "primary0=$primary0, " +
                "primary3=$primary3, " +
                "primary5=$primary5, " +
                "primary10=$primary10, " +
                "primary20=$primary20, " +
                "primary30=$primary30, " +
                "primary40=$primary40, " +
                "primary50=$primary50, " +
                "primary60=$primary60, " +
                "primary70=$primary70, " +
                "primary80=$primary80, " +
                "primary90=$primary90, " +
                "primary100=$primary100" +
                ")"
        }
    }

    /**
     * The smallest group: six purple shades, purple0 to purple40, with nothing beyond purple40.
     */
    class PurpleColors(
        val purple0: Color = Color(0xFFF7F1F9),
        val purple5: Color = Color(0xFFEADCEF),
        val purple10: Color = Color(0xFFE3D0EA),
        val purple20: Color = Color(0xFFCEBDEA),
        val purple30: Color = Color(0xFFBDA6E3),
        val purple40: Color = Color(0xFFAB8DDB)
    ) {
        /**
         * Checks all six shades in declaration order once the identity and type checks have
         * passed.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurpleColors) return false

            if (purple0 != other.purple0) return false
            if (purple5 != other.purple5) return false
            if (purple10 != other.purple10) return false
            if (purple20 != other.purple20) return false
            if (purple30 != other.purple30) return false
            if (purple40 != other.purple40) return false

            return true
        }

        /**
         * A fold of six shade hashes with the 31 multiplier. With hashes a, b, c, d, e, f it
         * yields ((((a*31+b)*31+c)*31+d)*31+e)*31+f, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = purple0.hashCode()
            result = 31 * result + purple5.hashCode()
            result = 31 * result + purple10.hashCode()
            result = 31 * result + purple20.hashCode()
            result = 31 * result + purple30.hashCode()
            result = 31 * result + purple40.hashCode()
            return result
        }

        /**
         * Printed under the label Purple, with six name=value pairs.
         */
        override fun toString(): String {
            return "Purple(" +
                "purple0=$purple0, " +
                "purple5=$purple5, " +
                "purple10=$purple10, " +
                "purple20=$purple20, " +
                "purple30=$purple30, " +
                "purple40=$purple40" +
                ")"
        }
    }

    /**
     * Twelve red shades: red0 and red5, then steps of ten from red10 to red100. All defaults are
     * opaque, and the scheme holds this group fourth, after black.
     */
    class RedColors(
        val red0: Color = Color(0xFFFFE8EA),
        val red5: Color = Color(0xFFFED7DA),
        val red10: Color = Color(0xFFFDB8BF),
        val red20: Color = Color(0xFFF98994),
        val red30: Color = Color(0xFFF45F6E),
        val red40: Color = Color(0xFFEC3E4F),
        val red50: Color = Color(0xFFE22336),
        val red60: Color = Color(0xFFD41124),
        val red70: Color = Color(0xFFC30417),
        val red80: Color = Color(0xFFAF0011),
        val red90: Color = Color(0xFF97000F),
        val red100: Color = Color(0xFF80000D)
    ) {
        /**
         * All twelve shades must match for true. The first mismatch ends the comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RedColors) return false

            if (red0 != other.red0) return false
            if (red5 != other.red5) return false
            if (red10 != other.red10) return false
            if (red20 != other.red20) return false
            if (red30 != other.red30) return false
            if (red40 != other.red40) return false
            if (red50 != other.red50) return false
            if (red60 != other.red60) return false
            if (red70 != other.red70) return false
            if (red80 != other.red80) return false
            if (red90 != other.red90) return false
            if (red100 != other.red100) return false

            return true
        }

        /**
         * Folds the twelve red shades in equals order, so two RedColors that compare equal always
         * produce the same hash.
         */
        override fun hashCode(): Int {
            var result = red0.hashCode()
            result = 31 * result + red5.hashCode()
            result = 31 * result + red10.hashCode()
            result = 31 * result + red20.hashCode()
            result = 31 * result + red30.hashCode()
            result = 31 * result + red40.hashCode()
            result = 31 * result + red50.hashCode()
            result = 31 * result + red60.hashCode()
            result = 31 * result + red70.hashCode()
            result = 31 * result + red80.hashCode()
            result = 31 * result + red90.hashCode()
            result = 31 * result + red100.hashCode()
            return result
        }

        /**
         * Printed under the label Red, with the shades from red0 to red100.
         */
        override fun toString(): String {
            return "Red(" +
                "red0=$red0, " +
                "red5=$red5, " +
                "red10=$red10, " +
                "red20=$red20, " +
                "red30=$red30, " +
                "red40=$red40, " +
                "red50=$red50, " +
                "red60=$red60, " +
                "red70=$red70, " +
                "red80=$red80, " +
                "red90=$red90, " +
                "red100=$red100" +
                ")"
        }
    }

    /**
     * Twelve secondary shades, from secondary0 to secondary100. The scheme holds them as its
     * second group, so their hash is folded in right after primary's.
     */
    class SecondaryColors(
        val secondary0: Color = Color(0xFFFFF7DF),
        val secondary5: Color = Color(0xFFFEF0C2),
        val secondary10: Color = Color(0xFFFEE9A6),
        val secondary20: Color = Color(0xFFFCDB6F),
        val secondary30: Color = Color(0xFFF8CD3E),
        val secondary40: Color = Color(0xFFF4C017),
        val secondary50: Color = Color(0xFFEEB600),
        val secondary60: Color = Color(0xFFE5B000),
        val secondary70: Color = Color(0xFFDBA800),
        val secondary80: Color = Color(0xFFCF9F00),
        val secondary90: Color = Color(0xFFC19400),
        val secondary100: Color = Color(0xFFB38900)
    ) {
        /**
         * Value equality over the twelve secondary shades, returning false at the first one that
         * differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SecondaryColors) return false

            if (secondary0 != other.secondary0) return false
            if (secondary5 != other.secondary5) return false
            if (secondary10 != other.secondary10) return false
            if (secondary20 != other.secondary20) return false
            if (secondary30 != other.secondary30) return false
            if (secondary40 != other.secondary40) return false
            if (secondary50 != other.secondary50) return false
            if (secondary60 != other.secondary60) return false
            if (secondary70 != other.secondary70) return false
            if (secondary80 != other.secondary80) return false
            if (secondary90 != other.secondary90) return false
            if (secondary100 != other.secondary100) return false

            return true
        }

        /**
         * Applies the same 31-multiplier fold over the twelve shades, in the order equals reads
         * them.
         */
        override fun hashCode(): Int {
            var result = secondary0.hashCode()
            result = 31 * result + secondary5.hashCode()
            result = 31 * result + secondary10.hashCode()
            result = 31 * result + secondary20.hashCode()
            result = 31 * result + secondary30.hashCode()
            result = 31 * result + secondary40.hashCode()
            result = 31 * result + secondary50.hashCode()
            result = 31 * result + secondary60.hashCode()
            result = 31 * result + secondary70.hashCode()
            result = 31 * result + secondary80.hashCode()
            result = 31 * result + secondary90.hashCode()
            result = 31 * result + secondary100.hashCode()
            return result
        }

        /**
         * Printed under the label Secondary, with the shades in declaration order.
         */
        override fun toString(): String {
            return "Secondary(" +
                "secondary0=$secondary0, " +
                "secondary5=$secondary5, " +
                "secondary10=$secondary10, " +
                "secondary20=$secondary20, " +
                "secondary30=$secondary30, " +
                "secondary40=$secondary40, " +
                "secondary50=$secondary50, " +
                "secondary60=$secondary60, " +
                "secondary70=$secondary70, " +
                "secondary80=$secondary80, " +
                "secondary90=$secondary90, " +
                "secondary100=$secondary100" +
                ")"
        }
    }
}
