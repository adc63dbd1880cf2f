package quiz.choice

import androidx.compose.foundation.layout.C_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.UniwellTheme
import x1.d_2
import e0.U_2
import app.clickable.spacerHeight

/**
 * Same layout as ConditionalIconContent but with a different drawable resource; showIcon false
 * emits nothing.
 */
class ConditionalLogoContent(
    private val showIcon: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skips when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.G()
        } else if(showIcon) {
            // The logo is sized to the theme's icon size.
            val modifier = C_2.m(Modifier, UniwellTheme.currentTheme(composer).iconSize)
            U_2.a(
                d_2.a(2131231235, composer, 0),
                null,
                modifier,
                Alignment.a_2.e,
                null,
                0.0f,
                null,
                composer,
                3128,
                112
            )
            // The spacer is added only after the logo has been drawn.
            spacerHeight(spacing = UniwellTheme.currentTheme(composer).spacing, composer, 0)
        }
    }
}
