/*
 * Circular progress widgets built on Material 3's CircularProgressIndicator.
 * CircularAnimatedProgress smooths changes of a determinate progress value. ProgressWithLabel
 * places it under an optional round title badge, with an optional caption below.
 * CircularProgressDefaults shows an indeterminate spinner with caller-chosen styling. Data flows
 * one way: the caller's progress float drives an animated state that the indicator reads.
 */
package Ok

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.text.font.FontWeight
import theme.UniwellTheme

@Composable
fun CircularAnimatedProgress(
    progress: Float,
    modifier: Modifier
) {
    // Each new target starts a 100 ms eased animation from the value currently shown, so a change
    // from 0.2 to 0.6 sweeps through the values in between instead of jumping.
    val value by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(
            durationMillis = 100,
            easing = FastOutSlowInEasing
        ),
        label = "circular_animate"
    )
    CircularProgressIndicator(
        progress = value,
        modifier = modifier,
        color = UniwellTheme.colors.progress,
        strokeWidth = 5.dp
    )
}

@Composable
fun ProgressWithLabel(
    progress: Float,
    modifier: Modifier,
    title: String?,
    subtitle: String?
) {
    // The caller's modifier reaches only the indicator, not this column.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.m
    ) {
        Box(
            modifier = Modifier.align(Alignment.Companion.n),
            contentAlignment = Alignment.Companion.a
        ) {
            // Progress indicator
            CircularAnimatedProgress(progress, modifier)

            title?.let {
                // A 120 dp corner radius exceeds half of the 130 dp size, so the clip yields a
                // full circle. The background comes after the clip, so its rectangle is cut to
                // that circle. The 30 dp padding leaves 70 dp for the single-line title.
                Box(
                    modifier = Modifier
                        .size(130.dp)
                        .align(Alignment.Companion.e)
                        .clip(RoundedCornerShape(120.dp))
                        .background(UniwellTheme.colors.labelBackground, RectangleShape)
                        .padding(30.dp),
                    contentAlignment = Alignment.Companion.a
                ) {
                    Text(
                        text = it,
                        modifier = Modifier.align(Alignment.Companion.e),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = UniwellTheme.typography.label.copy(
                            color = UniwellTheme.colors.accent
                        )
                    )
                }
            }
        }

        // Without a subtitle the column holds only the indicator box.
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = UniwellTheme.defaultTheme.spacingMedium)
                    .align(Alignment.Companion.n),
                style = UniwellTheme.typography.caption.copy(
                    fontWeight = FontWeight.j
                )
            )
        }
    }
}

@Composable
fun CircularProgressDefaults(
    modifier: Modifier,
    color: Color,
    strokeWidth: Dp = 4.dp,
    trackColor: Color = Color.Unspecified,
    strokeCap: StrokeCap = StrokeCap.Butt
) {
    // No progress value is passed, so Material 3 draws its indeterminate spinner, using this
    // function's own defaults for track color and stroke cap.
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
        strokeCap = strokeCap
    )
}
