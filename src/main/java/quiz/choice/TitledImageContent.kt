/*
 * Replays ChoiceAnswers.imageOption with the captured modifier, title, image, optional resource
 * image, enabled flag and click action on recomposition. The option may be null and is passed
 * through unchanged. The flags argument is unused, and the captured changed value with bit 1
 * forced is used instead.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils.updateChangedFlags
import app.content.ImageSource

class TitledImageContent(
    val modifier: Modifier,
    val title: String,
    val image: Any,
    val option: ImageSource.ResourceImage?,
    val enabled: Boolean,
    val onClick: (() -> Unit)?,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Recomposes with the captured flags plus the force bit.
        ChoiceAnswers.imageOption(modifier, title, image, option, enabled, onClick, composer, updateChangedFlags(changed or 1))
    }
}
