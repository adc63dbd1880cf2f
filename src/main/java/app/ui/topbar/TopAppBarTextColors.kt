/*
 * Exposes five Material 3 corner shape tokens, from extra small to extra large, as JVM static
 * fields typed as CornerBasedShape.
 */
package app.ui.topbar

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.tokens.ShapeTokens

object TopAppBarTextColors {
    @JvmField
    val small: CornerBasedShape = ShapeTokens.CornerSmall

    @JvmField
    val medium: CornerBasedShape = ShapeTokens.CornerMedium

    @JvmField
    val large: CornerBasedShape = ShapeTokens.CornerLarge

    @JvmField
    val extraLarge: CornerBasedShape = ShapeTokens.CornerExtraLarge

    @JvmField
    val extraSmall: CornerBasedShape = ShapeTokens.CornerExtraSmall
}
