/*
 * Shows a message bar that slides up and fades in once when it first appears, with the message on
 * the left and an undo label on the right. Visibility is held in one remembered state: the effect
 * sets it to true after the first frame, and a tap on the label sets it to false. That tap starts
 * the exit animation, and the caller's action runs on the composable's coroutine scope after a
 * short delay.
 */
package app.compose.components

import com.veltelio.uniwell.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base.UiText
import theme.LocalColors
import theme.LocalTypography

@Composable
fun SnackbarWithAction(
    modifier: Modifier,
    text: UiText,
    backgroundColor: Color,
    action: () -> Unit
) {
    // This scope is tied to the composition, so a pending delayed action is cancelled if the
    // snackbar leaves composition before the delay ends.
    val scope = rememberCoroutineScope()
    // Starting at false lets AnimatedVisibility see a change from false to true, so the enter
    // animation plays. Starting at true would show the bar at once.
    val shown = remember { mutableStateOf(false) }
    // With the key Unit, this runs once each time the snackbar enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        shown.value = true
    }
    // An offset of { it } is the full height of the content, so the bar enters from one height
    // below its final place and leaves the same way.
    AnimatedVisibility(
        visible = shown.value,
        modifier = modifier
            .heightIn(min = 52.dp)
            .fillMaxWidth(),
        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
    ) {
        // The caller's modifier is applied only on AnimatedVisibility, so any padding
        // or offset in it takes effect once.
        Row(
            modifier = Modifier
                .heightIn(min = 52.dp)
                .fillMaxWidth()
                .background(backgroundColor, RectangleShape)
                .padding(start = 16.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1f) gives the message whatever width the undo label leaves, so long text
            // wraps and the label stays visible.
            Text(
                text.asComposableString(),
                style = LocalTypography.current.caption,
                modifier = Modifier.weight(1f),
                color = LocalColors.current.content.inverse
            )
            // Because this padding comes after clickable, the touch target extends 8dp past the
            // label on every side.
            Text(
                stringResource(R.string.app_undo),
                style = LocalTypography.current.button,
                modifier = Modifier
                    .clickable {
                        // The bar is hidden before the action is launched, so the exit animation
                        // starts right away.
                        shown.value = false
                        scope.launch {
                            // The 200 ms wait lets most of the exit animation play before the
                            // action runs.
                            delay(200L)
                            action()
                        }
                    }
                    .padding(8.dp),
                color = LocalColors.current.accent.primary
            )
        }
    }
}
