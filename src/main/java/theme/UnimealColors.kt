/*
 * Holds the app's color palette: an interface with no members, an empty implementation, and a
 * default implementation exposing twenty-four fixed Color properties, color01 to color24. The
 * companion creates one shared UnimealColorsDefault on first access, and UnimealTypography reads
 * its colors for its default text styles. Each Long literal is ARGB with alpha in the top byte, so
 * 0xFF means opaque. When an instance is built, property initializers and init blocks run top to
 * bottom in declaration order.
 */
package theme

import androidx.compose.ui.graphics.Color

interface UnimealColors {

    companion object {

        /**
         * An anonymous object with nothing to override, since the interface declares no members.
         */
        val emptyColors = object : UnimealColors {}

        /**
         * Typed as the concrete class rather than the interface, because only UnimealColorsDefault
         * declares the colorNN properties.
         */
        val unimealColors: UnimealColorsDefault = UnimealColorsDefault()

        class UnimealColorsDefault : UnimealColors {
            // color09 repeats this value, and color11, color21 and color22 are all opaque white.
            val color01: Color = Color(0xFF008577)

            // palette shades that have no property of their own
            init {
                Color(0xFF008577)
                Color(0xFF00574B)
            }

            val color02: Color = Color(0xFFFFF7DF)
            val color03: Color = Color(0xFFF4C017)
            val color04: Color = Color(0xFFEEB600)
            // Built with Color where its neighbours use Color. Keep that call when editing.
            val color05: Color = Color(0x66FFF7DF)
            val color06: Color = Color(0xFFEAF7F6)

            init {
                Color(0xFFD7F2F0)
                Color(0xFFC4ECE9)
                Color(0xFFA0E0DB)
                Color(0xFF62C9C1)
            }

            val color07: Color = Color(0xFF33B3A8)
            val color08: Color = Color(0xFF129C90)
            val color09: Color = Color(0xFF008577)

            init {
                Color(0xFF006E65)
                Color(0xFF00574F)
                Color(0xFF00403A)
                Color(0xFF002925)
                Color(0xFF001210)
            }

            val color10: Color = Color(0xFFB2DAD7)
            // color11 to color20 are opaque greys with equal red, green and blue, darkening step
            // by step from FF to 29.
            val color11: Color = Color(0xFFFFFFFF)
            val color12: Color = Color(0xFFF5F5F5)
            val color13: Color = Color(0xFFE8E8E8)
            val color14: Color = Color(0xFFDBDBDB)
            val color15: Color = Color(0xFFC2C2C2)

            init {
                Color(0xFFA8A8A8)
            }

            val color16: Color = Color(0xFF8F8F8F)
            val color17: Color = Color(0xFF757575)
            val color18: Color = Color(0xFF5C5C5C)
            val color19: Color = Color(0xFF424242)
            val color20: Color = Color(0xFF292929)

            init {
                Color(0xFF121212)
                Color(0x4DFFFFFF)
                Color(0x99FFFFFF)
                Color(0x33292929)
                Color(0x4D292929)
                Color(0x66292929)
                Color(0x80292929)
                Color(0xE6292929)
            }

            val color21: Color = Color(0xFFFFFFFF)
            val color22: Color = Color(0xFFFFFFFF)
            // Taken from Color.Transparent rather than built with P_2.
            val color23: Color = Color.Transparent
            val color24: Color = Color(0xFFFAF2E8)
        }
    }

}
