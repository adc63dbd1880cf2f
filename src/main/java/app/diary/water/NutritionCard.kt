/*
 * Renders the diary's nutrition card, with a calorie ring on the left and protein, carbs and fat
 * rows on the right, and reports each tap through the onEvent callback. NutritionCard compares
 * tracked calories with recommended calories once and turns the gap into a ProgressState. It
 * passes that one state down to the ring and to every nutrient row, so the whole card shares one
 * colour scheme for under, on-track or over. A nutrient row draws a capped linear segment when the
 * recommendation is a single value, or a three-segment slider with a thumb when it is a range. The
 * drawing helpers at the end lay out the slider's segments using shared width and gap arithmetic.
 */
package app.diary.water

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.clickable.clickableSingle
import com.veltelio.uniwell.R
import diary.state.DiaryEvent
import app.dashboard.cards.NutritionCardState
import app.dashboard.cards.ProgressState
import app.amounts.UnitFormatter
import app.model3.ValueRange
import db.NutritionData.Nutrition
import app.ui.colors.progressBackgroundColor
import app.ui.components3.TitledButton
import stepbar.ProgressSegment
import app.model5.Amount
import theme.AppTheme
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Centred column holding a title and an optional subtitle. When a subtitle is given the title uses
 * the headline style, otherwise the title style. The subtitle is limited to 90 dp wide and at most
 * two lines, and ends in an ellipsis when longer.
 */
@Composable
fun TitleAndSubtitle(modifier: Modifier, title: String, subtitle: String?) {
    return Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content =
            {
                Text(
                        text = title,
                        style = subtitle?.let { AppTheme.typography.headline } ?: AppTheme.typography.title,
                        color = AppTheme.colors.neutral.shade900,
                )
                subtitle?.let { it ->
                    Text(
                            text = it,
                            modifier = Modifier
                                    .width(90.dp)
                                    .fillMaxWidth(),
                            style = AppTheme.typography.caption,
                            color = AppTheme.colors.neutral.shade800,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                    )
                }
            },)
}

/**
 * Top-level card composable. It reads the current NutritionCardState value during composition, so
 * a new state value recomposes the whole card. Every colour change between progress states is
 * animated with a default tween.
 */
@Composable
fun NutritionCard(nutritionCardState: State<NutritionCardState>,
                  unitFormatter: UnitFormatter,
                  onEvent: (DiaryEvent) -> Unit,) {
    val nutrition = nutritionCardState.value.nutrition
    val recommendedCalories = nutrition.recommended.calories.value
    val trackedCalories = nutrition.tracked.calories.value
    // Ratio of tracked to recommended calories; for example, 1500 of 2000 gives 0.75. It only sets
    // how far the ring fills, while the branch choice below uses the absolute difference.
    val caloriesProgress = trackedCalories / recommendedCalories
    // Three cases against BALANCED_RANGE. More than 20 below the recommendation is Fraction,
    // within 20 either side is Full, and more than 20 above is Partial. With 2000 recommended,
    // 1979 gives Fraction(98.95), 1980 through 2020 give Full, and 2021 gives Partial.
    val progressState = when {
        // Under target, the ring fills to the share eaten; for example, 1500 of 2000 gives
        // Fraction(75).
        recommendedCalories - trackedCalories > BALANCED_RANGE -> {
            ProgressState.Fraction(caloriesProgress * 100f)
        }

        // Reached only when tracked is at most 20 below the recommendation, so this test alone
        // sets the upper edge of the balanced band.
        trackedCalories - recommendedCalories <= BALANCED_RANGE -> ProgressState.Full

        else -> {
            // Over target, the ring restarts from zero and shows only the overshoot as a share of
            // the recommendation, capped at a full ring. With 2000 recommended, 2500 gives 1.25 -
            // 1 = 0.25 and Partial(25). 4500 gives 2.25, which is above 2 and becomes a full ring.
            val progress = when {
                caloriesProgress > 2f -> 1f
                caloriesProgress > 1f -> caloriesProgress - 1f
                else -> caloriesProgress
            }
            ProgressState.Partial(progress * 100f)
        }
    }
    // Card background follows the shared state: the below palette for Fraction, on-track for Full,
    // and above for Partial. The same mapping appears again in the ring, its badge and the row
    // captions, so a new ProgressState case needs a branch in each of them.
    val background by animateColorAsState(
            targetValue = when (progressState) {
                is ProgressState.Partial -> AppTheme.colors.above.shade200
                ProgressState.Full -> AppTheme.colors.onTrack.shade200
                is ProgressState.Fraction -> AppTheme.colors.below.shade200
            },
            animationSpec = tween(),
            label = "cardColorAnimation",
    )
    Row(
            modifier = Modifier
                    .background(
                            color = background,
                            shape = RoundedCornerShape(12.dp)
                    )
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 12.dp),
            content = {
                Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.End,
                ) {
                    // Tapping the ring reports OnCaloriesClick. The text under the ring shows
                    // tracked calories rounded to the nearest whole number.
                    NutritionProgressIndicator(
                            modifier = Modifier.aspectRatio(0.94736844f).clickableSingle(true) {
                                onEvent(DiaryEvent.OnCaloriesClick)
                            },
                            progressState = progressState,
                            nutrition = nutrition,
                    )
                    Text(
                            text = stringResource(R.string.nutrition_card_tracked_calories, nutrition.tracked.calories.value.roundToInt()),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = AppTheme.colors.neutral.shade900,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body,
                    )
                }
                Column(
                        modifier = Modifier.padding(start = 32.dp).weight(1f),
                ) {
                    // Tracked protein must be a ValueRange.Single; a Range here makes the cast
                    // throw a ClassCastException. The same precondition holds for carbs and fat
                    // below.
                    val trackedProtein = nutrition.tracked.protein as ValueRange.Single<Amount>
                    // Each row receives the calorie-level progressState, not a state worked out
                    // from its own nutrient. So the row's bar fill and caption colour follow the
                    // calorie gap, while the exceeded icon, caption text and slider thumb colour
                    // follow the nutrient's own amount.
                    NutritionValueRow(
                            firstTitle = stringResource(R.string.nutrition_card_protein,
                                    UnitFormatter.format(unitFormatter.format(trackedProtein.value, true))),
                            modifier = Modifier.fillMaxWidth().clickableSingle(true) {
                                onEvent(DiaryEvent.OnProteinsClick)
                            },
                            trackedValue = trackedProtein,
                            recommendedValue = nutrition.recommended.protein,
                            unitFormatter = unitFormatter,
                            nutritionProgressState = progressState,
                    )
                    Spacer(modifier = Modifier.padding(top = 10.dp))
                    val trackedCarbs = nutrition.tracked.carbs as ValueRange.Single<Amount>
                    NutritionValueRow(
                            firstTitle = stringResource(R.string.nutrition_card_carbs,
                                    UnitFormatter.format(unitFormatter.format(trackedCarbs.value, true))),
                            modifier = Modifier.fillMaxWidth().clickableSingle(true) {
                                onEvent(DiaryEvent.OnCarbsClick)
                            },
                            trackedValue = trackedCarbs,
                            recommendedValue = nutrition.recommended.carbs,
                            unitFormatter = unitFormatter,
                            nutritionProgressState = progressState,
                    )
                    Spacer(modifier = Modifier.padding(top = 10.dp))
                    val trackedFat = nutrition.tracked.fat as ValueRange.Single<Amount>
                    NutritionValueRow(
                            firstTitle = stringResource(R.string.nutrition_card_fat,
                                    UnitFormatter.format(unitFormatter.format(trackedFat.value, true))),
                            modifier = Modifier.fillMaxWidth().clickableSingle(true) {
                                onEvent(DiaryEvent.OnFatsClick)
                            },
                            trackedValue = trackedFat,
                            recommendedValue = nutrition.recommended.fat,
                            unitFormatter = unitFormatter,
                            nutritionProgressState = progressState,
                    )
                }
            })
}

/**
 * Circular calorie gauge with a state icon badge at the top and the remaining or excess calories
 * in the centre. The fill level and all colours are animated, so switching between ProgressState
 * cases fades rather than jumps.
 */
@Composable
fun NutritionProgressIndicator(
        modifier: Modifier,
        progressState: ProgressState,
        nutrition: Nutrition,
) {
    // The state's progress is a percentage and is divided by 100 to fit the indicator's 0 to 1
    // range; for example, Partial(25) draws a quarter ring. Children stack in the Box in order:
    // the ring, then the badge at the top centre, then the centred text, so later children draw
    // over the ring.
    Box(
            modifier = modifier,
            content = {
                val animatedProgress by animateFloatAsState(
                        targetValue = progressState.progress / 100,
                        animationSpec = tween(),
                        label = "progressIndicatorValueAnimation",
                )
                val indicatorColor by animateColorAsState(
                        targetValue = when (progressState) {
                            is ProgressState.Partial -> AppTheme.colors.above.shade500
                            ProgressState.Full -> AppTheme.colors.onTrack.shade500
                            is ProgressState.Fraction -> AppTheme.colors.below.shade400
                        },
                        animationSpec = tween(),
                        label = "progressIndicatorColorAnimation",
                )
                CircularProgressIndicator(
                        progress = { animatedProgress },
                        modifier = Modifier
                                .padding(8.dp)
                                .fillMaxWidth(),
                        color = indicatorColor,
                        strokeWidth = 20.dp,
                        trackColor = AppTheme.colors.neutral.shade50,
                        strokeCap = StrokeCap.Round,
                )
                val iconRes = when (progressState) {
                    is ProgressState.Partial -> R.drawable.ic_nutrition_progress_partial
                    ProgressState.Full -> R.drawable.ic_nutrition_progress_full
                    is ProgressState.Fraction -> R.drawable.ic_nutrition_progress_fraction
                }
                val topViewColor by animateColorAsState(
                        targetValue = when (progressState) {
                            is ProgressState.Partial -> AppTheme.colors.above.shade200
                            // The badge shares the card's 200 shade for Partial and Fraction, but
                            // for Full it uses shade 300 against the card's 200.
                            ProgressState.Full -> AppTheme.colors.onTrack.shade300
                            is ProgressState.Fraction -> AppTheme.colors.below.shade200
                        },
                        animationSpec = tween(),
                        label = "progressTopViewColorAnimation",
                )
                Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.TopCenter)
                                .shadow(1.dp, CircleShape)
                                .background(topViewColor, CircleShape)
                                .padding(4.dp),
                )
                val recommendedCalories = nutrition.recommended.calories.value
                val trackedCalories = nutrition.tracked.calories.value
                val title = when (progressState) {
                    is ProgressState.Partial -> (trackedCalories - recommendedCalories).roundToInt().toString()
                    // When over target, the title and the ring measure different things. With 2000
                    // recommended and 2500 tracked, the ring shows 25 percent while the title
                    // shows 500, the full excess rounded. Under target, the title is the rounded
                    // number of calories left. Full shows the on-track text with no subtitle,
                    // which also switches TitleAndSubtitle to the title style.
                    ProgressState.Full -> stringResource(R.string.nutrition_card_on_track)
                    is ProgressState.Fraction -> (recommendedCalories - trackedCalories).roundToInt().toString()
                }
                val subtitle = when (progressState) {
                    is ProgressState.Partial -> stringResource(R.string.nutrition_card_kcal_over)
                    ProgressState.Full -> null
                    is ProgressState.Fraction -> stringResource(R.string.nutrition_card_kcal_left)
                }
                TitleAndSubtitle(
                        modifier = Modifier.align(Alignment.Center),
                        title = title,
                        subtitle = subtitle,
                )
            })
}

/**
 * One nutrient row: a label, a bar against the recommendation, and an uppercase caption below.
 * Both the exceeded check and the caption divide tracked by the recommendation, or by the range's
 * upper bound, and compare the result with 1.1.
 */
@Composable
fun NutritionValueRow(
        modifier: Modifier,
        firstTitle: String,
        trackedValue: ValueRange.Single<Amount>,
        recommendedValue: ValueRange<Amount>,
        unitFormatter: UnitFormatter,
        nutritionProgressState: ProgressState,
) {
    Column(
            modifier = modifier,
            content = {
                val tracked = trackedValue.value
                // More than 10% above the recommendation
                val isExceeded = when (recommendedValue) {
                    is ValueRange.Single -> tracked.value / recommendedValue.value.value > 1.1f
                    is ValueRange.Range -> tracked.value / recommendedValue.max.value > 1.1f
                }
                if (isExceeded) {
                    // An exceeded row swaps the plain label for a TitledButton carrying the
                    // exceeded icon. For a range only the maximum counts: with a maximum of 100 g,
                    // a tracked 111 g (ratio 1.11) shows the button, while exactly 110 g (ratio
                    // 1.1) shows plain text.
                    TitledButton(
                            title = firstTitle,
                            iconResId = R.drawable.ic_nutrition_exceeded,
                            style = AppTheme.typography.body,
                            onClick = {},
                    )
                } else {
                    Text(
                            text = firstTitle,
                            style = AppTheme.typography.body,
                            color = AppTheme.colors.neutral.shade900,
                    )
                }
                val backgroundColor by animateColorAsState(
                        targetValue = nutritionProgressState.progressBackgroundColor(),
                        animationSpec = tween(),
                        label = "nutritionProgressBackgroundAnimation",
                )
                NutritionProgressBar(
                        backgroundColor = backgroundColor,
                        trackedValue = trackedValue,
                        recommendedValue = recommendedValue,
                        progressState = nutritionProgressState,
                )
                val secondTitleColor by animateColorAsState(
                        targetValue = when (nutritionProgressState) {
                            is ProgressState.Partial -> AppTheme.colors.above.shade900
                            ProgressState.Full -> AppTheme.colors.onTrack.shade900
                            is ProgressState.Fraction -> AppTheme.colors.below.shade950
                        },
                        animationSpec = tween(),
                        label = "nutritionSecondTitleAnimation",
                )
                val secondTitle = when (recommendedValue) {
                    is ValueRange.Single -> {
                        // For a single recommendation the caption repeats the exceeded test,
                        // giving the over-limit text above 1.1 times the value and the
                        // within-limit text otherwise. A range instead shows its formatted minimum
                        // and maximum joined by a hyphen.
                        if (tracked.value / recommendedValue.value.value > 1.1f) {
                            // Spreads an empty array, so the string is resolved with no format
                            // arguments.
                            stringResource(R.string.nutrition_card_over_limit, *arrayOf<Any>())
                        } else {
                            stringResource(R.string.nutrition_card_within_limit, *arrayOf<Any>())
                        }
                    }

                    is ValueRange.Range -> stringResource(
                            R.string.nutrition_card_recommended_range,
                            "${UnitFormatter.toDisplayText(unitFormatter.format(recommendedValue.min, true), true)}-" +
                                    UnitFormatter.toDisplayText(unitFormatter.format(recommendedValue.max, true), true),
                    )
                }
                Text(
                        text = secondTitle.uppercase(),
                        modifier = Modifier.padding(top = 4.dp),
                        style = AppTheme.typography.overline,
                        color = secondTitleColor.copy(alpha = 0.5f),
                )
            })
}

/**
 * Horizontal slider drawn on a Canvas. It has three equal-width segments separated by segmentGap,
 * rounds only the outer corners of the first and last segments, and places a circular thumb at
 * progress times the full width.
 */
@Composable
fun NutritionSlider(
        modifier: Modifier,
        progress: Float,
        thumbRadius: Dp,
        barHeight: Dp,
        backgroundColor: Color,
        thumbColor: Color,
        firstColor: Color,
        secondColor: Color,
        thirdColor: Color,
        segmentGap: Dp,
) {
    // progressSemantics exposes progress to accessibility services as a determinate value, which
    // is expected to lie between 0 and 1.
    Canvas(modifier = modifier.progressSemantics(progress)) {
        val barHeightPx = barHeight.toPx()
        val gapPx = segmentGap.toPx()
        val thumbRadiusPx = thumbRadius.toPx()
        // Centres the bar vertically within the canvas height.
        val barTop = (size.height - barHeightPx) / 2
        // Two gaps share the width with three segments. For example, 300 px wide with 2 px gaps
        // gives (300 - 4) / 3 ≈ 98.67 px per segment.
        val segmentWidth = (size.width - gapPx * 2) / 3
        val cornerRadius = CornerRadius(barHeightPx / 2)
        // Only the left corners are rounded, by half the bar height, which gives a pill-shaped
        // start.
        drawSegment(
                topLeft = cornerRadius,
                bottomLeft = cornerRadius,
                height = barHeightPx,
                width = segmentWidth,
                color = firstColor,
                origin = Offset(0f, barTop),
        )
        // The middle segment starts one gap after the first ends, at 98.67 + 2 = 100.67 px in the
        // example, and has square corners.
        drawSegment(
                height = barHeightPx,
                width = segmentWidth,
                color = secondColor,
                origin = Offset(segmentEnd(gapPx, segmentWidth, 0) + gapPx, barTop),
        )
        // The last segment starts at 199.33 + 2 = 201.33 px and ends at 300 px, flush with the
        // right edge, and rounds only its right corners.
        drawSegment(
                topRight = cornerRadius,
                bottomRight = cornerRadius,
                height = barHeightPx,
                width = segmentWidth,
                color = thirdColor,
                origin = Offset(segmentEnd(gapPx, segmentWidth, 1) + gapPx, barTop),
        )
        // The thumb's centre moves across the full canvas width, independent of the segment
        // layout. At progress 0 or 1 the centre sits exactly on the left or right edge.
        val thumbCenter = Offset(size.width * progress, center.y)
        // Draws an outer circle in backgroundColor, then a thumb circle shrunk by the gap, which
        // leaves a ring one gap wide. With the 8 dp radius and 2 dp gap used below, the inner
        // circle has a 6 dp radius.
        drawCircle(color = backgroundColor, radius = thumbRadiusPx, center = thumbCenter)
        drawCircle(color = thumbColor, radius = thumbRadiusPx - gapPx, center = thumbCenter)
    }
}

/**
 * Chooses the bar type from the shape of the recommendation. A single value draws a linear
 * ProgressSegment. A range draws NutritionSlider, whose thumb colour shows where the tracked
 * amount falls.
 */
@Composable
fun NutritionProgressBar(backgroundColor: Color,
                         trackedValue: ValueRange.Single<Amount>,
                         recommendedValue: ValueRange<Amount>,
                         progressState: ProgressState,) {
    Box(
            modifier = Modifier,
            content = {
                val tracked = trackedValue.value
                when (recommendedValue) {
                    is ValueRange.Single -> {
                        // Capped at a full bar, so 150 g against 100 g still draws 1.0; only the
                        // caption and the exceeded icon show the overshoot.
                        val progress = min(1f, tracked.value / recommendedValue.value.value)
                        // The fill colour comes from the calorie-level state passed down from the
                        // card, while the track always uses the on-track palette.
                        val progressColor = progressState.progressBackgroundColor()
                        val trackColor = AppTheme.colors.onTrack.shade600
                        ProgressSegment.progressSegment(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 4.dp),
                                trackColor = trackColor,
                                progress = progress,
                                color = progressColor,
                        )
                    }

                    is ValueRange.Range -> {
                        val trackedAmount = tracked.value
                        val minimum = recommendedValue.min.value
                        val maximum = recommendedValue.max.value
                        // The slider spans from zero up to minimum + maximum
                        val scale = minimum + maximum
                        // Example of the scale: a minimum of 50 g and maximum of 100 g give a
                        // scale of 150, so 75 g sits at 0.5 and anything above 150 clamps to 1.
                        // The minimum falls at min / (min + max) of the width, here one third, and
                        // the maximum at two thirds.
                        val clamped = if (trackedAmount > scale) scale else trackedAmount
                        val belowColor = AppTheme.colors.below.shade300
                        val onTrackColor = AppTheme.colors.onTrack.shade400
                        val accentColor = AppTheme.colors.accent.shade400
                        val progress by animateFloatAsState(
                                targetValue = clamped / scale,
                                animationSpec = tween(),
                                label = "NutritionProgressAnimation",
                        )
                        // Uses the raw amount, not the clamped one. Both bounds count as on track,
                        // so an amount exactly equal to the minimum or the maximum gets the
                        // on-track thumb colour.
                        val thumbColor by animateColorAsState(
                                targetValue = when {
                                    trackedAmount < minimum -> AppTheme.colors.below.shade700
                                    trackedAmount > maximum -> AppTheme.colors.above.shade600
                                    else -> AppTheme.colors.onTrack.shade700
                                },
                                animationSpec = tween(),
                                label = "NutritionThumbColorAnimation",
                        )
                        // Segments use the below, on-track and accent palettes from left to right.
                        // The 2 dp gap separates the segments and also sets the width of the
                        // thumb's ring.
                        NutritionSlider(
                                modifier = Modifier
                                        .padding(top = 4.dp)
                                        .fillMaxWidth(),
                                progress = progress,
                                thumbRadius = 8.dp,
                                barHeight = 4.dp,
                                backgroundColor = backgroundColor,
                                thumbColor = thumbColor,
                                firstColor = belowColor,
                                secondColor = onTrackColor,
                                thirdColor = accentColor,
                                segmentGap = 2.dp,
                        )
                    }
                }
            },)
}

/**
 * Fills a rectangle of the given [width] and [height] at [origin] with [color],
 * rounding each corner by its own radius.
 */
fun DrawScope.drawSegment(
        topRight: CornerRadius = CornerRadius.Zero,
        topLeft: CornerRadius = CornerRadius.Zero,
        bottomRight: CornerRadius = CornerRadius.Zero,
        bottomLeft: CornerRadius = CornerRadius.Zero,
        height: Float,
        width: Float,
        color: Color,
        origin: Offset,
) {
    // Corner radii default to zero, so callers name only the corners they want rounded. Because
    // the defaults come first, height, width, color and origin have to be passed by name.
    val path = Path()
    path.addRoundRect(
            RoundRect(
                    rect = Rect(origin, Size(width, height)),
                    topLeft = topLeft,
                    topRight = topRight,
                    bottomRight = bottomRight,
                    bottomLeft = bottomLeft,
            )
    )
    // Fills the rounded-rectangle path with the given colour using the default fill style.
    drawPath(path, color)
}

/** Right edge of the segment at [index] when segments are separated by [gap]. */
fun segmentEnd(gap: Float, segmentWidth: Float, index: Int): Float {
    // Example with 98.67 px segments and 2 px gaps: index 0 ends at 98.67, index 1 at 199.33, and
    // any other index at 300. Callers add one gap to this value to get the start of the next
    // segment.
    return when (index) {
        0 -> segmentWidth
        1 -> segmentWidth * 2 + gap
        else -> segmentWidth * 3 + gap * 2
    }
}

/**
 * Tolerance in calories on each side of the recommendation within which the card counts as on
 * track. The band is inclusive, so with 2000 recommended, every value from 1980 to 2020 gives
 * Full.
 */
private const val BALANCED_RANGE = 20f
