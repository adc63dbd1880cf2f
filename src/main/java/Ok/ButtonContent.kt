/*
 * Composable content that draws a text link button from the held modifier, title, enabled flag and
 * click action, passing the stored change flags with bit 1 set.
 */
package Ok

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils

class ButtonContent(
    val changed: Int,
    val modifier: Modifier,
    val title: String, val onClick: () -> Unit,
    val enabled: Boolean,
) : Function2<Composer,Int,kotlin.Unit> {

    override operator fun invoke(composer:Composer,force:Int) {
        ScreenSections.TextLinkButton(modifier, title, enabled, onClick,composer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}
