package app.ui.topbar

import shapes.CornerShape
import tokens.ColorDefaults

/**
 * Holds CornerShape values read from ColorDefaults, one per size step.
 */
object TopAppBarTextColors {
    @JvmField
    val small: CornerShape = ColorDefaults.cornerSmall

    @JvmField
    val medium: CornerShape = ColorDefaults.cornerMedium

    @JvmField
    val large: CornerShape = ColorDefaults.cornerLarge

    @JvmField
    val extraLarge: CornerShape = ColorDefaults.cornerExtraLarge

    @JvmField
    val extraSmall: CornerShape = ColorDefaults.cornerExtraSmall
}
