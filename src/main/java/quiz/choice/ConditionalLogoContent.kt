/*
 * Emits a fixed drawable resource as an image at the theme's iconSize, followed by a spacer of the
 * theme's spacing, and only when showIcon is true. A false showIcon produces no image and no
 * spacer. The class serves as a composable lambda body receiving a Composer and change flags.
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
            // Both the icon size and the spacer height come from the current theme on every
            // invocation, not from constructor values.
            val modifier = size(Modifier, UniwellTheme.currentTheme(composer).iconSize)
            Image(
                painterResource(2131231235, composer, 0),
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
            // Because the spacer is inside the showIcon branch, no gap is left when the logo is
            // hidden.
            spacerHeight(spacing = UniwellTheme.currentTheme(composer).spacing, composer, 0)
        }
    }
}
