/*
 * Composable content that draws an outlined action button whose click runs the held
 * ThirdOptionClick, passing the stored change flags with the lowest bit set.
 */
package Ok

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils

class ClickableButtonContent(
    val modifier: Modifier,
    val title: String,
    val enabled: Boolean,
    val onClick: ThirdOptionClick,
    val changed: Int
) : Function2<Composer,Int,kotlin.Unit> {

    override operator fun invoke(composer:Composer,force:Int) {
        ScreenSections.OutlinedActionButton(modifier, title, enabled, onClick, composer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}
