/*
 * Wraps the shared ActionButtons primary button in a full-width GradientContainer, inside a padded
 * box on the theme's black background, followed by empty vertical space. The enabled flag drives
 * both the inner button's enabled state and an extra 0.3 alpha modifier on the box, so the two
 * always change together. The caller's modifier reaches only the outer container, with full width
 * added after it.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.components.ActionButtons
import app.compose.components.GradientContainer
import theme.LocalAppColors

object PrimaryButtonComponent {
    @Composable
    fun PrimaryButton(
        modifier: Modifier = Modifier,
        buttonTitle: String,
        weight: Dp,
        enabled: Boolean = true,
        onButtonClick: () -> Unit
    ) {
        GradientContainer.Content(
            modifier = modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = LocalAppColors.current.black.background)
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    // Dims the button area while it is disabled
                    .then(if (!enabled) Modifier.alpha(0.3f) else Modifier)
            ) {
                // The button fills the box's width minus 24 dp of padding on each side, so a 360
                // dp box gives a 312 dp button.
                ActionButtons.PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = buttonTitle,
                    enabled = enabled,
                    onClick = onButtonClick
                )
            }
            // weight is used as a height, not a layout weight; 16.dp leaves 16 dp of space below
            // the box.
            Spacer(modifier = Modifier.height(weight))
        }
    }
}
