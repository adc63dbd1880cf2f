/*
 * PrimaryButton draws a full-width primary action button inside a shadowed, padded surface strip
 * that sits above the navigation bar. Each time layout positions the strip, its height is
 * converted to dp and written into the given PageStateHolder, so any code reading that holder sees
 * the current strip height.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.callbacks8.ThrowingDispatchFunction
import app.ui.shadow.coloredShadow
import theme.AppColors

@Composable
fun PrimaryButton(
    modifier: Modifier,
    buttonText: String,
    pageState: PageStateHolder,
    onClick: ThrowingDispatchFunction,
) {
    val density = LocalDensity.current
    // onGloballyPositioned comes first in the chain, so the size it reports covers the shadow,
    // every padding and the navigation bar inset. The top 8.dp padding is applied before
    // background, so that strip stays uncoloured. For example, 300 px at density 3 gives 100.dp.
    val buttonModifier = modifier
        // Keeps the page state in sync with the height of the button area.
        .onGloballyPositioned { coordinates ->
            pageState.state.value = with(density) { coordinates.size.height.toDp() }
        }
        .coloredShadow(Color.Black.copy(alpha = 0.1f), 8.dp, 16.dp)
        .padding(top = 8.dp)
        .background(color = AppColors.current.palette.surface)
        .padding(horizontal = 24.dp, vertical = 16.dp)
        .navigationBarsPadding()

    // The inner button is always enabled, and a click calls onClick with no arguments.
    Box(
        modifier = buttonModifier,
        content = {
            ActionButtons.PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                enabled = true,
                onClick = { onClick() }
            )
        }
    )
}
