/*
 * Draws one fixed drawable resource as an image sized to the theme's iconSize, then a spacer as
 * tall as the theme's spacing, but only when showIcon is true. When showIcon is false nothing is
 * emitted at all. The class is the body of a composable lambda called with a Composer and change
 * flags.
 */
package quiz.choice

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.UniwellTheme
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import app.clickable.spacerHeight

class ConditionalIconContent(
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
            // Icon size and spacing are read from the current theme each time invoke runs; they
            // are not stored in the class.
            val modifier = size(Modifier, UniwellTheme.currentTheme(composer).iconSize)
            Image(
                painterResource(2131231233, composer, 0),
                null,
                modifier,
                Alignment.Center,
                null,
                0.0f,
                null,
                composer,
                3128,
                112
            )
            // The spacer sits inside the showIcon branch, so a hidden icon leaves no empty gap
            // below it.
            spacerHeight(spacing = UniwellTheme.currentTheme(composer).spacing, composer, 0)
        }
    }
}
