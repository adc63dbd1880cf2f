/*
 * Holds the arguments of one QuizButtons.choiceButton call so that the call can be run again later
 * as a composable lambda taking a Composer and an Int. invoke ignores its own flags argument and
 * instead passes the stored changed value with its lowest bit set.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.content.ImageSource
import androidx.compose.runtime.updateChangedFlags

class ActionButtonContent(
    private val modifier: Modifier,
    private val title: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val icon: ImageSource,
    private val onClick: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Recomposes the button with the stored change flags.
        QuizButtons.choiceButton(modifier = modifier, title = title, enabled = enabled, selected = selected, icon = icon, onClick = onClick, composer, updateChangedFlags(changed or 1))
    }
}
