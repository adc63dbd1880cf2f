/*
 * Draws a quiz summary screen and, beneath it, a chart image overlaid with two weight markers for
 * the starting and target weights. showQuizSummary picks the title layout from the monetization
 * type, then hands preformatted weight strings to showWeightComparison. That composable measures
 * the chart, its two arrows and its two labels after layout and stores the sizes in state. Marker
 * positions are then derived from those sizes as fractions of the chart, so the overlay only
 * settles after a second composition.
 */
package app.compose.wrappers

import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import app.monetization.UserInputsProvider
import app.monetization2.MonetizationType
import quiz.choice.OptionRow
import app.ui2.formatFloat
import app.units2.UnitSystem
import app.clickable.spacerHeight
import app.clickable.localize
import onboarding.model.WeightWrapper
import theme.AppTheme

@Composable
fun showWeightComparison(original: String, target: String) {

    // All sizes start at IntSize.Zero and are filled in by onGloballyPositioned after layout, so
    // the first frame places every marker at offset zero until the writes trigger recomposition.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    val originalArrowSize = remember { mutableStateOf(IntSize.Zero) }
    val originalTextSize = remember { mutableStateOf(IntSize.Zero) }
    val targetArrowSize = remember { mutableStateOf(IntSize.Zero) }
    val targetTextSize = remember { mutableStateOf(IntSize.Zero) }

    // Anchor points on the chart image, as fractions of its measured size
    val originalAnchor = remember(containerSize.value) {
        // For a measured chart of 400 by 300 pixels this anchor is at (70, 84).
        mutableStateOf(Offset((containerSize.value.width * 0.175).toFloat(), (containerSize.value.height * 0.28).toFloat()))
    }
    // Arrow centered horizontally over the anchor
    val originalArrowPosition = remember(originalAnchor.value) {
        // Only the anchor is a key, so the arrow's own measured width is read whenever the anchor
        // changes; width / 2 is integer division, e.g. 25 gives 12. The y of 17.5% of height, 52.5
        // for a 300-pixel chart, sits above the anchor at 84.
        mutableStateOf(Offset(originalAnchor.value.x - originalArrowSize.value.width / 2, (containerSize.value.height * 0.175).toFloat()))
    }
    // Label centered over the arrow, kept inside the left edge
    val originalTextPosition = remember(originalArrowPosition.value) {
        // With the arrow at x 58 and 24 wide and a label 100 wide, x is 58 + 12 - 50 = 20; a wider
        // label would give a negative x, which is clamped to 0.
        val x = originalArrowPosition.value.x + originalArrowSize.value.width / 2 - originalTextSize.value.width / 2
        mutableStateOf(Offset(if (x > 0f) x else 0f, originalArrowPosition.value.y - originalTextSize.value.height))
    }
    val targetAnchor = remember(containerSize.value) {
        // For a 400 by 300 chart this anchor is at (364, 228), and its arrow top lands at y 192.
        mutableStateOf(Offset((containerSize.value.width * 0.91).toFloat(), (containerSize.value.height * 0.76).toFloat()))
    }
    val targetArrowPosition = remember(targetAnchor.value) {
        mutableStateOf(Offset(targetAnchor.value.x - targetArrowSize.value.width / 2, (containerSize.value.height * 0.64).toFloat()))
    }
    // Label aligned to the right edge of the chart, above the arrow
    val targetTextPosition = remember(targetArrowPosition.value) {
        // The label's right edge sits flush with the chart's width; there is no clamp on the left,
        // so a label wider than the chart gets a negative x.
        mutableStateOf(Offset((containerSize.value.width - targetTextSize.value.width).toFloat(), targetArrowPosition.value.y - targetTextSize.value.height))
    }
    // Dashes of 20 pixels drawn and 20 skipped, with phase 0; remembered once and shared by both
    // dashed lines.
    val dashEffect = remember { mutableStateOf(DashPathEffect(floatArrayOf(20f, 20f), 0f).toComposePathEffect()) }

    Box(Modifier) {
        // Only this image reports containerSize, so every anchor, arrow and label position is
        // derived from its measured size.
        Image(
            painter = painterResource(id = 2131231803),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.large)
                .onGloballyPositioned { newCoords ->
                    containerSize.value = newCoords.size
                },
            alignment = Alignment.Center,
            contentScale = ContentScale.FillWidth
        )
        // Both markers use the same arrow drawable and differ only in tint, which matches the
        // colour of their label and dashed line.
        Image(
            painter = painterResource(id = 2131231452),
            contentDescription = null,
            modifier = Modifier
                .offset { originalArrowPosition.value.round() }
                .onGloballyPositioned { newCoords ->
                    originalArrowSize.value = newCoords.size
                },
            colorFilter = ColorFilter.tint(Color(0xFFF45F6E))
        )
        // clip comes before background so the fill gets rounded corners, and the padding after it
        // stays inside the filled area.
        Text(text = original, modifier = Modifier
            .offset { originalTextPosition.value.round() }
            .onGloballyPositioned { newCoords ->
                originalTextSize.value = newCoords.size
            }
            .clip(RoundedCornerShape(AppTheme.spacing.small))
            .background(Color(0xFFF45F6E))
            .padding(AppTheme.spacing.small),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.label.copy(color = AppTheme.colors.onAccent))
        // The 2dp Canvas sits at the Box's top-left, so its drawing coordinates match the overlay
        // offsets; the line runs from the anchor straight down to the chart's measured height.
        Canvas(modifier = Modifier.size(2.dp)) {
            drawLine(
                color = Color(0xFFF45F6E),
                start = originalAnchor.value,
                end = Offset(originalAnchor.value.x, containerSize.value.height.toFloat()),
                pathEffect = dashEffect.value
            )
        }
        // Same measurement pattern as the first arrow, feeding targetArrowSize for later position
        // updates.
        Image(
            painter = painterResource(id = 2131231452),
            contentDescription = null,
            modifier = Modifier
                .offset { targetArrowPosition.value.round() }
                .onGloballyPositioned { newCoords ->
                    targetArrowSize.value = newCoords.size
                },
            colorFilter = ColorFilter.tint(Color(0xFF129C90))
        )
        // Unlike the first label, this one has wider horizontal padding and a larger title style.
        Text(text = target, modifier = Modifier
            .offset { targetTextPosition.value.round() }
            .onGloballyPositioned { newCoords ->
                targetTextSize.value = newCoords.size
            }
            .clip(RoundedCornerShape(AppTheme.spacing.small))
            .background(Color(0xFF129C90))
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
            style = AppTheme.typography.mediumTitle.copy(color = AppTheme.colors.onAccent))
        // Vertical dashed line for the target, from its anchor down to the chart's bottom.
        Canvas(modifier = Modifier.size(2.dp)) {
            drawLine(
                color = Color(0xFF129C90),
                start = targetAnchor.value,
                end = Offset(targetAnchor.value.x, containerSize.value.height.toFloat()),
                pathEffect = dashEffect.value
            )
        }
    }
}

@Composable
fun showQuizSummary(
    userInputsProvider: UserInputsProvider,
    interests: List<String>,
    unitSystem: UnitSystem,
    originalWeightInKg: onboarding.model.WeightWrapper?,
    targetWeightInKg: onboarding.model.WeightWrapper?,
    onPreviousPressed: () -> Unit

) {
    // Remembered without a key, so the monetization type is read once when this composable enters
    // composition and later changes are not picked up.
    val isTrialQuestions = remember { mutableStateOf(userInputsProvider.monetizationType == MonetizationType.Fasting) }


    // The bottom padding adds the theme's footerHeight to the large spacing.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.spacing.footerHeight + AppTheme.spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OptionRow(isFasting = isTrialQuestions.value, backgroundColor = AppTheme.colors.navigationIcon, iconRes = 2131231202, onBackPressed = onPreviousPressed)

        // The Fasting variant shows only a large title; every other type shows title, subtitle and
        // the list of interests.
        if (isTrialQuestions.value) {
            Text(text = "quiz_summary_fasting_title".localize(), style = AppTheme.typography.largeTitle, modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large), textAlign = TextAlign.Center)
            // The weighted spacer takes the leftover column height, pushing the weight chart to
            // the bottom.
            Spacer(Modifier.weight(1f))
        } else {
            Text(text = "quiz_summary_title".localize(), style = AppTheme.typography.mediumTitle, modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large), textAlign = TextAlign.Center)
            spacerHeight(AppTheme.spacing.small)
            Text(text = "quiz_summary_subtitle".localize(), style = AppTheme.typography.body, modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large), textAlign = TextAlign.Center)
            spacerHeight(AppTheme.spacing.small)

            // Each entry is treated as a localization key; an empty list leaves just the title and
            // subtitle.
            interests.forEach { interest ->
                Text(text = interest.localize(), style = AppTheme.typography.body.copy(color = AppTheme.colors.primaryText, fontWeight = FontWeight.W900), modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large), textAlign = TextAlign.Center)
                spacerHeight(AppTheme.spacing.extraSmall)
            }
            Spacer(Modifier.weight(1f))
        }
        // The chart is shown only when both weights are present; if either is null, nothing
        // follows the spacer.
        if(originalWeightInKg != null && targetWeightInKg != null) {
                // Metric uses each wrapper's weightKg and any other unit system uses weightLb,
                // formatted by formatFloat and followed by the matching localized suffix.
                if (unitSystem == UnitSystem.Metric) {
                    val suffix = "new_goal_target_weight_kg_siffix".localize()
                    // old, target
                    showWeightComparison(original = "${formatFloat(originalWeightInKg.weightKg, 1).toString()} $suffix", target = "${formatFloat(targetWeightInKg.weightKg, 1).toString()} $suffix")
                } else {
                    val suffix = "new_goal_target_weight_lbs_siffix".localize()
                    showWeightComparison(original = "${formatFloat(originalWeightInKg.weightLb, 1).toString()} $suffix", target = "${formatFloat(targetWeightInKg.weightLb, 1).toString()} $suffix")
                }
        }
    }
}
