/*
 * Draws a button label as row-scoped content, rendering the stored text and colour in the button
 * style read from the theme's typography local.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import material.TextLabel
import theme.AppTypography
import theme.TypographyLocal

class ButtonTextLambda(
    @JvmField val text: String?,
    @JvmField val color: Long,
) : Function3<RowScope, Composer, Int, Unit> {

    override operator fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Bits 0x51 of changed are masked. Only an exact result of 16 (for example, changed 0x10)
        // together with composer.i() returning true takes the branch that draws no text.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.G()
        } else {
            composer.N(-665630490)
            val typography = composer.t(TypographyLocal.localTypography) as AppTypography
            composer.H()
            val style = typography.button
            TextLabel.text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, 0, 0, 65530)
        }
    }
}
