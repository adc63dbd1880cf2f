/*
 * Shows a transient message bar that slides up and fades in, stays for three seconds, then slides
 * down and fades out. FastingSnackbar builds the coloured text row and passes it as content to
 * SnackbarAnimatedContainer. The container owns the visibility state, runs the timer, and calls
 * the dismiss callback once the hide starts.
 */
package app.fasting.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.base.UiText
import kotlinx.coroutines.delay
import theme.AppColors
import theme.Fonts
import kotlin.time.Duration.Companion.seconds

@Composable
fun FastingSnackbar(
    modifier: Modifier,
    text: UiText,
    backgroundColor: Color,
    onDismiss: () -> Unit,
) {
    // The caller's modifier goes to the animated container only; the inner Row starts from a fresh
    // Modifier.
    SnackbarAnimatedContainer(modifier, onDismiss, {
        // The 52dp minimum height matches the container's. Top alignment lets multi-line text grow
        // the row downward from its first line.
        Row(
            Modifier
                .heightIn(min = 52.dp)
                .fillMaxWidth()
                .background(
                    color = backgroundColor,
                    shape = RectangleShape
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = text.asComposableString(),
                color = AppColors.black.text,
                style = Fonts.current.body2Text,
                modifier = Modifier.padding(16.dp)
            )
        }
    })
}

@Composable
fun SnackbarAnimatedContainer(
    modifier: Modifier,
    onHide: () -> Unit,
    content: @Composable () -> Unit
) {
    // The state starts false, so the first frame is hidden and the switch to true inside the
    // effect plays the enter animation. Starting true would show the content with no slide-in.
    val isVisible = remember { mutableStateOf(false) }

    // Automatic hide effect
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition. If the composable leaves
        // earlier, the coroutine is cancelled and onHide is never called.
        isVisible.value = true
        delay(3.seconds)
        isVisible.value = false
        // onHide fires as soon as visibility flips to false, at the same moment the exit animation
        // begins, not after it finishes.
        onHide()
    }

    // Offsets equal to fullHeight place the content one full height of its own below its resting
    // spot. It therefore rises into place on enter and sinks back down on exit.
    AnimatedVisibility(
        modifier = modifier
            .heightIn(min = 52.dp)
            .fillMaxWidth(),
        visible = isVisible.value,
        enter = slideInVertically(
            initialOffsetY = { fullHeight ->
                fullHeight
            }
        ) + fadeIn(),
        exit = slideOutVertically(
            targetOffsetY = { fullHeight ->
                fullHeight
            }
        ) + fadeOut(),
        content = { content() }
    )
}
