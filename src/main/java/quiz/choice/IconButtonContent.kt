/*
 * Captures every argument of one QuizButtons.iconButton call, including a start icon lambda and a
 * trailing content lambda, so that the call can be run again as a composable lambda. invoke
 * ignores the flags it receives, sets the lowest bit of the stored changed value, and forwards the
 * stored defaults value unchanged as the final argument.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

class IconButtonContent(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val startIcon: ComposableLambda,
    private val trailingContent: Function2<Composer, Int, Unit>,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Recomposes the button with the stored change flags and default mask.
        QuizButtons.iconButton(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            enabled = enabled,
            startIcon = startIcon,
            trailingContent = trailingContent,
            onClick = onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
