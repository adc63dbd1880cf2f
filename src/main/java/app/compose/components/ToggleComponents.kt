/*
 * Draws a selectable row whose leading indicator is a ring that thickens when checked. ToggleRow
 * owns the click handling, the animated background and the checked border, and places ToggleSwitch
 * before the caller's content. The switch picks one of four track colors from the enabled and
 * checked flags, and animates ring thickness and color over 100 ms.
 */
package app.compose.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.clickable.clickableSingle
import theme.LocalAppColors

/**
 * Half of this, 6.dp, is the checked ring thickness, while unchecked targets 0.dp.
 */
private val thumbOffset = 12.dp

private val strokeWidth = 2.dp
internal val borderWidth = strokeWidth

/**
 * Used as the ring canvas size, so the drawn area is 20.dp plus 2.dp padding per side, 24.dp
 * overall.
 */
internal val contentPadding = 20.dp

@Composable
private fun ToggleSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    colors: ToggleColors = ToggleColors(
        LocalAppColors.current.accent.main,
        LocalAppColors.current.neutral.border,
        LocalAppColors.current.neutral.border,
        LocalAppColors.current.neutral.border,
    ),
    onClick: (() -> Unit)? = null,
) {
    val currentOffset by animateDpAsState(
        targetValue = if (checked) thumbOffset / 2 else 0.dp,
        animationSpec = tween(durationMillis = 100),
    )

    // Each of the four enabled and checked combinations maps to its own ToggleColors field; for
    // example, disabled and checked uses uncheckedTrackOnColor.
    val trackColor = if (enabled && checked) {
        colors.checkedTrackOnColor
    } else if (enabled && !checked) {
        colors.checkedTrackOffColor
    } else if (!enabled && checked) {
        colors.uncheckedTrackOnColor
    } else {
        colors.uncheckedTrackOffColor
    }

    // Only an enabled toggle animates its color changes
    val animatedTrackColor by if (enabled) {
        animateColorAsState(
            targetValue = trackColor,
            animationSpec = tween(durationMillis = 100),
        )
    } else {
        rememberUpdatedState(trackColor)
    }

    // Keyed on onClick so the wrapper lambda keeps its identity across recompositions until the
    // callback itself changes.
    val onClickWithFeedback: () -> Unit = remember(onClick) { { onClick?.invoke() } }

    // The clickable modifier is added only when onClick is non-null; ToggleRow passes none, so
    // there the row handles every tap.
    Canvas(
        modifier = modifier
            .then(if (onClick != null) Modifier.clickableSingle(enabled, onClickWithFeedback) else Modifier)
            .wrapContentSize(Alignment.Center)
            .padding(strokeWidth)
            .size(contentPadding),
    ) {
        // With no radius given, the circle takes half the 20.dp canvas, a 10.dp radius, and the
        // animated offset becomes the stroke width in pixels.
        drawCircle(color = animatedTrackColor, style = Stroke(width = currentOffset.toPx()))
    }
}

@Composable
internal fun ToggleRow(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Only containerColor is animated; outlineColor is used only when checked, to draw the border.
    val (containerColor, outlineColor) = if (checked) {
        Pair(
            LocalAppColors.current.accent.background,
            LocalAppColors.current.accent.main,
        )
    } else {
        Pair(
            LocalAppColors.current.neutral.surface,
            LocalAppColors.current.neutral.border,
        )
    }

    val animatedTrackColor = animateColorAsState(
        targetValue = containerColor,
        animationSpec = tween(durationMillis = 100),
    )

    // Order matters: clickable comes first so taps on the padding count, and background and border
    // come before padding so they cover the whole rounded area.
    val componentModifier = modifier
        .clickableSingle(enabled) { onClick.invoke() }
        .background(
            color = animatedTrackColor.value,
            shape = RoundedCornerShape(9.dp),
        )
        .then(
            if (checked) Modifier.border(
                width = 2.dp,
                color = outlineColor,
                shape = RoundedCornerShape(9.dp),
            ) else Modifier,
        )
        .padding(16.dp)

    Row(
        modifier = componentModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ToggleSwitch(checked = checked, enabled = enabled)
        content()
    }
}
