/*
 * Wraps a toggle as a composable function object, passing the stored modifier, enabled flag and
 * click callback to ToggleSection on each composition.
 */
package app.onboarding.mealtimes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ActionButton(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ToggleSection(
            modifier = modifier,
            isEnabled = enabled,
            onClick = onClick,
        )
    }
}
