/*
 * Draws one fasting plan card and its small parts. renderMovableItem lays out a ConstraintLayout:
 * a ring chart with the plan's ratio label at the top centre, optional left and right arrow
 * buttons beside it, a two-line title and an advantage list below. A rounded border is drawn
 * behind all of them. The border starts below the top of the card, so the ring overlaps the
 * border's top edge. renderTitledBlock turns the plan's eating and fasting numbers into fractions
 * for renderStrokeBar. renderColoredLabel is a separate pill label that switches its colour pair
 * on selection.
 */
package app.compose

import com.veltelio.uniwell.R

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.text.Label
import theme.AppTheme
import app.clickable.clickableItem

/**
 * Puts one row per advantage, each with a 32dp icon followed by its text. An empty list gives an
 * empty column. The icons pass a null contentDescription, so accessibility services skip them.
 */
@Composable
fun renderItemList(modifier: Modifier, advantages: List<FastingPrimaryPlanState.Advantage>) {
    Column(
        modifier =
        modifier
            .fillMaxWidth(1.0f),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each advantage holds a drawable resource and a string resource.
        advantages.forEach { advantage ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(advantage.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                Text(text = stringResource(advantage.text), style = AppTheme.typography.body)
            }
        }
    }
}

@Composable
fun renderMovableItem(
    modifier: Modifier,
    plan: FastingPrimaryPlanState,
    selected: Boolean,
    enabled: Boolean,
    onPlanCircleClicked: () -> Unit,
    moveLeft: () -> Unit,
    moveRight: () -> Unit,
) {
    // topInset pushes the border's top edge 32dp down, so the ring, pinned to the parent top,
    // crosses it. The arrows are aligned to that edge, and the same value is the side and bottom
    // margin of the advantage list.
    val topInset = 32.dp
    val borderInset = 8.dp
    val cornerRadius = 16.dp

    val selectedColor = AppTheme.colors.primary.main
    val unselectedColor = AppTheme.colors.neutral.border

    // The colors are captured once per selection state.
    val borderColor by remember(selected) {
        derivedStateOf {
            if (selected) selectedColor else unselectedColor
        }
    }

    val modifierWithBorder = modifier
        .fillMaxWidth(1.0f)
        .drawBehind {
            // The rectangle is inset by borderInset on both sides and by topInset at the top, and
            // it reaches the bottom edge. For a 360x400dp card it spans x 8..352dp and y
            // 32..400dp.
            drawRoundRect(
                color = borderColor,
                topLeft = Offset(borderInset.toPx(), topInset.toPx()),
                size = Size(
                    width = size.width - 2 * borderInset.toPx(),
                    height = size.height - topInset.toPx()
                ),
                cornerRadius = CornerRadius(cornerRadius.toPx()),
                style = Stroke(width = 1.dp.toPx())
            )
        }

    ConstraintLayout(modifier = modifierWithBorder) {
        // All five refs are created even when the arrows are not shown, because previous and next
        // are only constrained inside the enabled branch.
        val (previous, circle, next, titles, advantageList) = createRefs()

        // The ring is centred horizontally and touches the parent top, and the whole 164dp box is
        // the click target. The colour lambda is only invoked inside renderTitledBlock.
        renderTitledBlock(
            label = plan.ratioLabel,
            ratio = plan.ratio,
            color = { AppTheme.colors.primary.main },
            modifier = Modifier
                .constrainAs(circle) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .clickableItem { onPlanCircleClicked() },
        )

        // Without enabled, neither arrow is composed, so only the ring click remains interactive.
        if (enabled) {
            renderExpandIcon(
                modifier = Modifier.constrainAs(previous) {
                    // The left arrow ends 8dp before the ring and sits on the border's top line.
                    // expanded = false turns the same expand icon 180 degrees.
                    end.linkTo(circle.start, margin = borderInset)
                    top.linkTo(parent.top, margin = topInset)
                },
                expanded = false,
                onclick = moveLeft,
            )
            renderExpandIcon(
                modifier = Modifier.constrainAs(next) {
                    start.linkTo(circle.end, margin = borderInset)
                    top.linkTo(parent.top, margin = topInset)
                },
                expanded = true,
                onclick = moveRight,
            )
        }

        // The titles hang 8dp below the ring and are held between the parent edges with 8dp
        // margins.
        renderTwoLineLabel(
            Modifier.constrainAs(titles) {
                top.linkTo(circle.bottom, margin = borderInset)
                start.linkTo(parent.start, margin = borderInset)
                end.linkTo(parent.end, margin = borderInset)
            },
            plan.shortName,
            plan.description
        )

        // The list is chained below the titles and also linked to the parent bottom, with wider
        // 32dp margins than the titles.
        renderItemList(
            Modifier.constrainAs(advantageList) {
                top.linkTo(titles.bottom, margin = borderInset)
                start.linkTo(parent.start, margin = topInset)
                end.linkTo(parent.end, margin = topInset)
                bottom.linkTo(parent.bottom, margin = topInset)
            },
            plan.advantages
        )
    }
}

/**
 * The selected state uses primary.main behind neutral.background text, and the unselected state
 * uses primary.light behind primary.dark text. Because background comes before padding, the
 * rounded fill also covers the 4dp/16dp padding, and the fixed height includes it.
 */
@Composable
fun renderColoredLabel(modifier: Modifier, label: Label.Plain, selected: Boolean, height: Dp) {
    val selectedColors = AppTheme.colors.primary.main to AppTheme.colors.neutral.background
    val unselectedColors = AppTheme.colors.primary.light to AppTheme.colors.primary.dark

    val lastColors by remember(selected) {
        derivedStateOf {
            if (selected) selectedColors else unselectedColors
        }
    }
    val (backgroundColor, textColor) = lastColors

    Text(
        text = label.asString(),
        modifier = modifier
            .height(height)
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 4.dp),
        color = textColor,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.label,
    )
}

/**
 * expanded true keeps the drawable as drawn (0 degrees), and false flips it. Modifier order
 * matters: the circle fill and 1dp ring are drawn at the full 32dp size, then rotation and the 4dp
 * padding apply only to the icon inside.
 */
@Composable
fun renderExpandIcon(modifier: Modifier, expanded: Boolean, onclick: () -> Unit) {
    val rotation = if (expanded) 0f else 180f

    val borderColor = AppTheme.colors.neutral.border
    val borderWidth = 1.dp

    Icon(
        painter = painterResource(R.drawable.ic_expand_more_24px),
        contentDescription = null,
        modifier = modifier
            .size(32.dp)
            .clickableItem { onclick() }
            .background(AppTheme.colors.neutral.background, CircleShape)
            .drawBehind {
                drawCircle(color = borderColor, style = Stroke(width = borderWidth.toPx()))
            }
            .rotate(rotation)
            .padding(4.dp),
        tint = AppTheme.colors.primary.main,
    )
}

/**
 * The two numbers become fractions of their sum. For eating 8 and fasting 16, eatingRatio is 8/24
 * ≈ 0.333 and fastingRatio is 16/24 ≈ 0.667. The label text sits in the centre of the 164dp ring.
 */
@Composable
fun renderTitledBlock(label: Label.Ratio, ratio: FastingPrimaryPlanState.PlanRatio, color: @Composable () -> Color, modifier: Modifier) {
    Box(
        modifier
            .size(164.dp)
    ) {
        renderStrokeBar(
            Modifier.fillMaxSize(),
            eatingRatio = ratio.eating.toFloat() / (ratio.eating + ratio.fasting),
            fastingRatio = ratio.fasting.toFloat() / (ratio.eating + ratio.fasting),
            strokeWidth = 20.dp,
            color = color(),
            flexSize = 12f,
        )
        Text(
            label.asString(),
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.neutral.textPrimary,
            style = AppTheme.typography.headline,
        )
    }
}

/**
 * flexSize is in degrees: it is the total gap taken off the coloured arc, with half of it left at
 * each end.
 */
@Composable
fun renderStrokeBar(modifier: Modifier, eatingRatio: Float, fastingRatio: Float, strokeWidth: Dp, color: Color, flexSize: Float) {
    val borderColor = AppTheme.colors.neutral.border
    val fillColor = AppTheme.colors.neutral.background
    val borderWidth = 1.dp

    Canvas(modifier = modifier) {
        // The oval is inset by half the stroke because a stroke is centred on its path. On a 164dp
        // canvas with a 20dp stroke, the oval is 144dp at (10,10), and the stroke fills 0..164dp.
        val stroke = strokeWidth.toPx()
        val arcTopLeft = Offset(stroke / 2, stroke / 2)
        val arcSize = Size(size.width - stroke, size.height - stroke)

        // Ring track with its outer and inner borders, then the plan arc on top.
        drawArc(
            color = fillColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = arcTopLeft,
            size = arcSize,
            style = Stroke(width = stroke)
        )
        // The two borders mark the ring's outer edge (82dp radius here) and its inner edge (62dp).
        drawCircle(color = borderColor, radius = size.minDimension / 2, style = Stroke(width = borderWidth.toPx()))
        drawCircle(color = borderColor, radius = size.minDimension / 2 - stroke, style = Stroke(width = borderWidth.toPx()))
        // Angles run clockwise from 3 o'clock, so -90 is the top. The fasting arc starts after the
        // eating share and sweeps the fasting share minus the gap. For 8:16 with flexSize 12, it
        // starts at 120-90+6 = 36 degrees and sweeps 240-12 = 228 degrees, ending at 264, 6
        // degrees short of the top. Round caps stretch past both ends by half the stroke width.
        drawArc(
            color = color,
            startAngle = 360f * eatingRatio - 90f + flexSize / 2,
            sweepAngle = 360f * fastingRatio - flexSize,
            useCenter = false,
            topLeft = arcTopLeft,
            size = arcSize,
            style = Stroke(width = stroke, cap = StrokeCap.Round)
        )
    }
}

/**
 * The first line is a primary-coloured title and the second a secondary-coloured caption, both
 * centred across the full width.
 */
@Composable
fun renderTwoLineLabel(modifier: Modifier, firstTitle: Label.Plain, secondTitle: Label.Plain) {
    Column(
        modifier = modifier.then(Modifier.fillMaxWidth(1.0f)),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(firstTitle.asString(), color = AppTheme.colors.neutral.textPrimary, style = AppTheme.typography.title)
        Text(secondTitle.asString(), color = AppTheme.colors.neutral.textSecondary, style = AppTheme.typography.caption)
    }
}
