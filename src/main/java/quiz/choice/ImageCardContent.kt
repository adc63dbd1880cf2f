/*
 * Replays ChoiceAnswers.imageCard with its captured modifier, title, image, enabled flag and click
 * action whenever Compose recomposes it. The flags argument from the Composer is ignored in favour
 * of the captured changed value.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils.updateChangedFlags

class ImageCardContent(
    val modifier: Modifier,
    val title: String,
    val image: Any,
    val enabled: Boolean,
    val onClick: (() -> Unit)?,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Recomposes with the captured flags plus the force bit.
        ChoiceAnswers.imageCard(modifier, title, image, enabled, onClick, composer, updateChangedFlags(changed or 1))
    }
}
