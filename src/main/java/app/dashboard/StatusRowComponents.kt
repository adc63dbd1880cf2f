/*
 * Draws a 248 dp circular fasting timer from a FastingTimerState, with a rounded ring shown only
 * when progress is non-zero, an optional rocket icon at the top and centered text.
 * ProgressIndicator picks a ProgressColorType from the progress value. ContentItem then shows
 * either a single title or a main timer row with an optional smaller row below it. StatusRow draws
 * each of these rows as a caption over a timer value.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R as DesignSystemR
import fasting.FastingTimerState
import theme.AppTheme

@Composable
private fun StatusRow(
    timerBlock: FastingTimerState.Block,
    modifier: Modifier,
    isAdditional: Boolean
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Additional rows use the smaller titleMedium style for the timer value, and the main row
        // uses displayLarge.
        val titleStyle = if (isAdditional) {
            AppTheme.typography.titleMedium
        } else {
            AppTheme.typography.displayLarge
        }

        Text(
            text = timerBlock.title.asComposableString(),
            style = AppTheme.typography.labelMedium,
            color = AppTheme.colors.text.secondary
        )

        Text(
            text = timerBlock.timer.asComposableString(),
            style = titleStyle,
            color = AppTheme.colors.text.primary
        )
    }
}

@Composable
internal fun ProgressIndicator(
    state: FastingTimerState,
    modifier: Modifier
) {
    val size = 248.dp
    Box(
        modifier = modifier.size(size, size)
    ) {
        // A progress of exactly 0f selects NonActive and hides the ring, while any other value,
        // even a tiny one such as 0.01f, selects Active.
        val progressFraction = state.progressPercentage
        val progressColorType =
            if (progressFraction == 0f) ProgressColorType.NonActive else ProgressColorType.Active

        if (progressColorType == ProgressColorType.Active) {
            CircularProgressIndicator(
                modifier = Modifier.size(size),
                strokeWidth = 28.dp,
                color = progressColorType.progressColor(),
                trackColor = progressColorType.trackColor(),
                gapSize = (-28).dp,
                progress = { state.progressPercentage },
                strokeCap = StrokeCap.Round
            )
        }

        // Icon visibility is left to the color type, so the icon may show even when the ring is
        // hidden.
        if (progressColorType.isIconVisible) {
            Image(
                modifier = Modifier
                    .size(44.dp)
                    .align(Alignment.TopCenter)
                    .offset(y = (-10).dp),
                painter = painterResource(id = DesignSystemR.drawable.ico_rocket),
                contentDescription = null
            )
        }

        ContentItem(state.textContent)
    }
}

@Composable
private fun BoxScope.ContentItem(timerBlockContent: FastingTimerState.TimerBlockContent) {
    // The BoxScope receiver lets each branch align its text inside the indicator's box.
    when (timerBlockContent) {
        is FastingTimerState.TimerBlockContent.SimpleTitle -> {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = timerBlockContent.title.asComposableString(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.titleMedium
            )
        }

        is FastingTimerState.TimerBlockContent.MainAndAdditional -> {
            StatusRow(
                timerBlock = timerBlockContent.main,
                modifier = Modifier.align(Alignment.Center),
                isAdditional = false
            )
            // When additional is null, only the main row is drawn. Otherwise the second row is
            // also centered and pushed 64 dp down, below the main one.
            timerBlockContent.additional?.let { additional ->
                StatusRow(
                    timerBlock = additional,
                    modifier = Modifier
                        .offset(y = 64.dp)
                        .align(Alignment.Center),
                    isAdditional = true
                )
            }
        }
    }
}
