package theme

import Z0.N_2
import Z0.P_2

internal interface UnimealColors {

    companion object {

        /**
         * Overrides nothing, since UnimealColors declares no members.
         */
        val emptyColors = object : UnimealColors {}

        /**
         * One shared instance, read by the UnimealTypography defaults when they are built.
         */
        val unimealColors: UnimealColorsDefault = UnimealColorsDefault()

        class UnimealColorsDefault : UnimealColors {
            // Holds the same value as color09, but each property is separate, so changing one
            // leaves the other as it is.
            val color01: N_2 = P_2.c(0xFF008577)

            // palette shades that have no property of their own
            init {
                P_2.c(0xFF008577)
                P_2.c(0xFF00574B)
            }

            val color02: N_2 = P_2.c(0xFFFFF7DF)
            val color03: N_2 = P_2.c(0xFFF4C017)
            val color04: N_2 = P_2.c(0xFFEEB600)
            // Built with P_2.b where its neighbours use P_2.c. Keep that call when editing.
            val color05: N_2 = P_2.b(0x66FFF7DF)
            val color06: N_2 = P_2.c(0xFFEAF7F6)

            init {
                P_2.c(0xFFD7F2F0)
                P_2.c(0xFFC4ECE9)
                P_2.c(0xFFA0E0DB)
                P_2.c(0xFF62C9C1)
            }

            val color07: N_2 = P_2.c(0xFF33B3A8)
            val color08: N_2 = P_2.c(0xFF129C90)
            val color09: N_2 = P_2.c(0xFF008577)

            init {
                P_2.c(0xFF006E65)
                P_2.c(0xFF00574F)
                P_2.c(0xFF00403A)
                P_2.c(0xFF002925)
                P_2.c(0xFF001210)
            }

            val color10: N_2 = P_2.c(0xFFB2DAD7)
            val color11: N_2 = P_2.c(0xFFFFFFFF)
            val color12: N_2 = P_2.c(0xFFF5F5F5)
            val color13: N_2 = P_2.c(0xFFE8E8E8)
            val color14: N_2 = P_2.c(0xFFDBDBDB)
            val color15: N_2 = P_2.c(0xFFC2C2C2)

            init {
                P_2.c(0xFFA8A8A8)
            }

            val color16: N_2 = P_2.c(0xFF8F8F8F)
            val color17: N_2 = P_2.c(0xFF757575)
            val color18: N_2 = P_2.c(0xFF5C5C5C)
            val color19: N_2 = P_2.c(0xFF424242)
            val color20: N_2 = P_2.c(0xFF292929)

            init {
                P_2.c(0xFF121212)
                P_2.b(0x4DFFFFFF)
                P_2.c(0x99FFFFFF)
                P_2.b(0x33292929)
                P_2.b(0x4D292929)
                P_2.b(0x66292929)
                P_2.c(0x80292929)
                P_2.c(0xE6292929)
            }

            // color21 and color22 repeat color11's value as independent properties.
            val color21: N_2 = P_2.c(0xFFFFFFFF)
            val color22: N_2 = P_2.c(0xFFFFFFFF)
            // Taken from N_2.j rather than built with P_2.
            val color23: N_2 = N_2.j
            val color24: N_2 = P_2.c(0xFFFAF2E8)
        }
    }

}
