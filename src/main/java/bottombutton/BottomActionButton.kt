/*
 * Draws a clickable bottom bar and writes its laid-out height into a shared state object. Other
 * composables that read that state can then leave room for the bar.
 */
package bottombutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** Holds the measured height of a bottom button, so content above it can leave room for it. */
class BottomButtonState(val height: MutableState<Dp>)

/**
 * The height starts at 0.dp, is kept across recompositions and changes once the button is first
 * measured.
 */
@Composable
fun rememberBottomButtonState(): BottomButtonState = remember { BottomButtonState(mutableStateOf(0.dp)) }

/** A full-width button pinned to the bottom of the screen; reports its height to state. */
@Composable
fun BottomActionButton(modifier: Modifier, text: String, state: BottomButtonState, onClick: () -> Unit) {
    val density = LocalDensity.current
    // Modifier order matters. onSizeChanged measures everything after it, including the navigation
    // bar inset and both paddings. The surface background covers the inset and the 16.dp margin,
    // while the accent background and the click area sit inside them.
    Box(
        modifier = modifier
            .onSizeChanged { size -> state.height.value = with(density) { size.height.toDp() } }
            .background(AppTheme.colors.base.surface)
            .navigationBarsPadding()
            .padding(16.dp)
            .background(AppTheme.colors.accent.primary)
            .clickable(onClick = onClick)
            .padding(14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = AppTheme.colors.base.surface, style = AppTheme.typography.button2)
    }
}
