/*
 * Builds a quiz results screen from the answers held by a UserInputsProvider. It reads the gender
 * flag, monetization type, a calorie estimate, an activity text key and the BMI once, then shows
 * four result rows beside an illustration, with a BMI card below them. The BMI card's gauge maps
 * the BMI to a fraction between 0 and 1. showGradientLine draws the gradient bar and reports the
 * marker position through a callback while it draws. The gauge stores that position in state, so
 * the needle and label offsets are worked out again on the next composition.
 */
package app.compose.wrappers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.math.roundToInt

import quiz.QuizImage

import app.monetization.UserInputsProvider

import app.monetization2.ConditionName
import app.monetization2.MonetizationType

import app.content.ImageContent
import app.content.ImageSource

import app.clickable.spacerWidth
import app.clickable.spacerHeight
import components.localize

import formatting.asFloat
import formatting.roundToDecimals

import theme.AppTheme

/**
 * The caller's modifier is applied last, after the background, padding and verticalScroll, so it
 * cannot replace them. paddingValues adds only its top inset to the theme's section spacing.
 */
@Composable
fun showResultsContent(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    userInputsProvider: UserInputsProvider,
) {
    // The weightKgWrapper variable holds isMale(), not a weight, and later chooses between the
    // male and female images. Like the other remember blocks here it has no key, so the provider
    // is read only when the screen first enters composition.
    val weightKgWrapper by remember {
        mutableStateOf(userInputsProvider.isMale())
    }
    // The monetization type is captured once and only picks the illustration variant.
    val targetWeightMonetization: MonetizationType by remember {
        mutableStateOf(userInputsProvider.monetizationType)
    }
    // When no "place" answer exists, the block falls back to "1". Only the first value of the
    // answer list is used.
    val calories = remember {
        val placeAnswerId = userInputsProvider.answers[ConditionName("place")]?.value
            ?.firstOrNull() ?: "1"
        // Answers "1" and "2" share 1.1, and any id not listed, including unexpected strings, gets
        // the highest factor, 1.3.
        val multiplierFactor = when (placeAnswerId) {
            "1" -> 1.1f
            "2" -> 1.1f
            "3" -> 1.15f
            "4" -> 1.2f
            else -> 1.3f
        }

        // heightWrapper takes weight() and provides weightKg, while weightWrapper takes height()
        // and provides heightCm. The formula below depends on this pairing.
        val heightWrapper = userInputsProvider.weight()
        val weightWrapper = userInputsProvider.height()
        val age = userInputsProvider.age()

        // Worked example: weightKg 70, heightCm 175, age 30, male, place "3" gives 699.3 + 1093.75
        // - 147.6 + 5 = 1650.45. Multiplied by 1.15 that is 1898.0175, which rounds to 1898.
        val caloriesAmount = if (
            heightWrapper == null || weightWrapper == null ||
            age == null
        ) {
            // If weight, height or age is missing, the row shows 0 kcal and no partial estimate is
            // made.
            0
        } else {
            // Mifflin-St Jeor estimate, scaled by the activity multiplier
            val kcalParam1 = heightWrapper.weightKg * 9.99
            val kcalParam2 = weightWrapper.heightCm * 6.25

            // The gender term is +5 for male and -161 otherwise. It is read again from the
            // provider rather than from weightKgWrapper.
            val kcalFactorByGender: Int = if (userInputsProvider.isMale()) 5 else -161

            (kcalParam1 + kcalParam2 - (age * 4.92) + kcalFactorByGender)
                .times(multiplierFactor)
                .roundToInt()
        }

        // The result is wrapped in int state, but nothing here changes it after the first
        // computation.
        mutableIntStateOf(
            caloriesAmount
        )
    }
    // Holds a localization key, not display text. The key is localized when the row is composed.
    val yourDayTitle = remember {
        // A missing "your_day" answer counts as "1" and gives the low text. Every other id,
        // including "2", gives the high text.
        val yourDayAnswerId = userInputsProvider.answers[ConditionName("your_day")]?.value
            ?.firstOrNull() ?: "1"
        mutableStateOf(
            when (yourDayAnswerId) {
                "1" -> "quiz_results_text_low"
                "2" -> "quiz_results_text_high"
                else -> "quiz_results_text_high"
            }
        )
    }
    // Read once from the provider. Rounding for display happens only where the BMI card is called.
    val bmiWrapper = remember {
        mutableFloatStateOf(userInputsProvider.bmi())
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(
                start = AppTheme.dimens.horizontalPadding,
                top = paddingValues.calculateTopPadding() + AppTheme.dimens.sectionSpacing,
                end = AppTheme.dimens.horizontalPadding,
                bottom = AppTheme.dimens.bottomInset + AppTheme.dimens.horizontalPadding,
            )
            .verticalScroll(rememberScrollState())
            .then(other = modifier),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = "quiz_results_title".localize(),
                style = AppTheme.typography.title
            )
            spacerHeight(AppTheme.dimens.itemSpacing)
            // IntrinsicSize.Min gives the row a height taken from its children's intrinsic
            // heights. The FillHeight image on the right then scales to the height of the four
            // stacked result rows.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    showResultRow(
                        title = "quiz_results_text_goal",
                        subTitle = "quiz_weight_goal_text_weight_loss",
                        icon = ImageContent(
                            ImageSource.ResourceImage("ic_monetization_result_goal")
                        )
                    )
                    spacerHeight(AppTheme.dimens.itemSpacing)
                    showResultRow(
                        title = "quiz_results_text_lifestyle",
                        subTitle = "quiz_results_text_change_seeker",
                        icon = ImageContent(
                            ImageSource.ResourceImage("ic_monetization_result_lifestyle")
                        )
                    )
                    spacerHeight(AppTheme.dimens.itemSpacing)
                    // The kcal template is localized and filled with the calorie number here, and
                    // the resulting string is then passed through localize() again inside
                    // showResultRow.
                    showResultRow(
                        title = "quiz_results_text_calories",
                        subTitle = "quiz_results_text_kcal".localize().format(calories.intValue),
                        icon = ImageContent(
                            ImageSource.ResourceImage("ic_monetization_result_calories")
                        )
                    )
                    spacerHeight(AppTheme.dimens.itemSpacing)
                    showResultRow(
                        title = "quiz_results_text_activity",
                        subTitle = yourDayTitle.value.localize(),
                        icon = ImageContent(
                            ImageSource.ResourceImage("ic_monetization_result_activity")
                        )
                    )
                }
                // The `when` over MonetizationType is used as a value with no else branch, so any
                // new type must be handled here or the code will not compile. Only Fasting has its
                // own image pair.
                val image = when (weightKgWrapper) {
                    true -> when (targetWeightMonetization) {
                        MonetizationType.Default,
                        MonetizationType.Calisthenics,
                        MonetizationType.Latam -> "img_monetization_result_male"

                        MonetizationType.Fasting -> "img_monetization_fasting_result_male"
                    }

                    else -> when (targetWeightMonetization) {
                        MonetizationType.Default,
                        MonetizationType.Calisthenics,
                        MonetizationType.Latam -> "img_monetization_result_female"

                        MonetizationType.Fasting -> "img_monetization_fasting_result_female"
                    }
                }
                // weight(1f) splits the row width equally with the text column, and
                // wrapContentWidth keeps the image at its own width inside that half.
                QuizImage(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(),
                    imageContent = ImageContent(
                        ImageSource.ResourceImage(image)
                    ),
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
        spacerHeight(AppTheme.dimens.sectionSpacing)
        // The BMI is passed through roundToDecimals(1) and asFloat before it reaches the card, so
        // both the gauge position and the label use the rounded value.
        showBmiCard(bmi = bmiWrapper.floatValue.roundToDecimals(1).asFloat())
    }
}

/**
 * title and subTitle are localization keys and are both localized here, so callers pass keys
 * rather than display text.
 */
@Composable
fun showResultRow(
    title: String,
    subTitle: String,
    icon: ImageContent
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The icon is held at the theme's icon size whatever the source image measures.
        QuizImage(
            modifier = Modifier.size(AppTheme.dimens.iconSize),
            imageContent = icon,
        )
        spacerWidth(AppTheme.dimens.mediumSpacing)
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = title.localize(),
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textSecondary,
                )
            )
            Text(
                text = subTitle.localize(),
                style = AppTheme.typography.subtitle.copy(
                    color = AppTheme.colors.primary
                )
            )
        }
    }
}

/**
 * Lays out a bordered card with at least the theme's minimum height: two index captions above the
 * gauge and three category labels below it.
 */
@Composable
fun showBmiCard(bmi: Float) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.dimens.cardMinHeight),
        border = BorderStroke(
            width = AppTheme.dimens.borderWidth,
            color = AppTheme.colors.border,
        ),
    ) {
        // weight(1f) stretches this column to fill the Card's own column. SpaceBetween then
        // spreads the caption row, the gauge and the label row across the height.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background, RectangleShape)
                .fillMaxWidth()
                .weight(1f)
                .padding(
                    horizontal = AppTheme.dimens.horizontalPadding,
                    vertical = AppTheme.dimens.verticalPadding,
                ),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The two captions share the width equally, with the first aligned to the start and
            // the second to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimens.verticalPadding),
            ) {
                Text(
                    text = "quiz_results_current_index".localize(),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.caption.copy(
                        color = AppTheme.colors.primary,
                        fontSize = 10.sp,
                    ),
                )

                spacerWidth(AppTheme.dimens.smallSpacing)

                Text(
                    text = "quiz_results_normal_index".localize(),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.caption.copy(
                        color = AppTheme.colors.secondary,
                        fontSize = 10.sp,
                    ),
                )
            }
            // The gauge takes the remaining height through weight(1f). The theme's horizontal
            // padding is passed as bottomPadding, which the gauge uses as the stroke width of its
            // bar.
            showBmiGauge(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = AppTheme.dimens.verticalPadding),
                bmi = bmi,
                bmiLabel = "quiz_results_bmi_you".localize().format(bmi),
                bottomPadding = AppTheme.dimens.horizontalPadding,
            )
            // The labels run obese, normal, underweight from left to right because the gauge puts
            // BMI 30 at the left edge and 18 at the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = "quiz_results_bmi_obese".localize(),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Left,
                    style = AppTheme.typography.body.copy(
                        color = AppTheme.colors.textSecondary,
                        fontSize = 12.sp,
                    ),
                )
                Text(
                    text = "quiz_results_bmi_normal".localize(),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.copy(
                        color = AppTheme.colors.textSecondary,
                        fontSize = 12.sp,
                    ),
                )
                Text(
                    text = "quiz_results_bmi_underweight".localize(),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Right,
                    style = AppTheme.typography.body.copy(
                        color = AppTheme.colors.textSecondary,
                        fontSize = 12.sp,
                    ),
                )
            }
        }
    }
}

/**
 * startPadding and topPadding have defaults, and the pixel paddings used below are fixed at 14dp
 * and 6dp. bottomPadding sets both the bar thickness and the needle offsets.
 */
@Composable
fun showBmiGauge(
    modifier: Modifier,
    bmi: Float,
    bmiLabel: String,
    startPadding: Dp = 30.dp,
    topPadding: Dp = 18.dp,
    bottomPadding: Dp,
) {
    // The gradient is symmetric, so both ends have the same color and the middle color sits at the
    // centre of the bar.
    val colorGaugeList = remember {
        mutableStateOf(
            Brush.horizontalGradient(
                listOf(
                    Color(0xFFFDB8BF),
                    Color(0xFFFCE7A6),
                    Color(0xFF67CAA6),
                    Color(0xFFFCE7A6),
                    Color(0xFFFDB8BF),
                )
            )
        )
    }
    // Maps the BMI onto the gauge: 30 -> 0, 18 -> 1
    val initialStartOffset = remember(bmi) {
        // Worked example: a BMI of 24 gives (24 - 30) / -12 = 0.5, the centre of the bar. Values
        // above 30 come out negative and values below 18 exceed 1; showGradientLine clamps both.
        // The value is recalculated whenever bmi changes.
        mutableStateOf(
            value = (bmi - 30f) / (-12f)
        )
    }
    // Measured width of the BMI label
    val rotationDegree = remember {
        // Starts at 0, so on the first pass the label offset is worked out as if the label had no
        // width.
        mutableStateOf(
            value = 0f
        )
    }
    // With BottomStart alignment, every child is placed from the bottom-left corner, and the
    // needle and label are then shifted by their offsets.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomStart,
    ) {
        // This state holds the marker position reported by showGradientLine in draw-scope pixels.
        // It stays at (0, 0) until the first draw.
        var bmiGaugeOffsetInDp by remember { mutableStateOf(Offset(0f, 0f)) }

        val context = LocalDensity.current
        // Despite its name, gaugeWidthInPx is bottomPadding converted to pixels, the same value
        // that is used as the bar's stroke width.
        val gaugeWidthInPx = with(context) {
            bottomPadding.toPx()
        }
        val topPaddingInPx = with(context) {
            6.dp.toPx()
        }
        val startPaddingInPx = with(context) {
            14.dp.toPx()
        }

        // Keyed on the marker position, so it is recalculated each time the draw callback reports
        // a new offset. Example: at 16dp and density 2 (32px), the needle sits 16px left of the
        // marker and 38.4px above it.
        val needleOffset = remember(bmiGaugeOffsetInDp) {
            mutableStateOf(
                Offset(
                    bmiGaugeOffsetInDp.x - gaugeWidthInPx / 2,
                    bmiGaugeOffsetInDp.y - gaugeWidthInPx * 1.2f
                )
            )
        }
        // Keyed only on the needle offset, so a later change in the measured label width does not
        // move the label until the marker moves again.
        val labelOffsets = remember(needleOffset.value) {
            // A BMI of exactly 22 takes this branch, because the first range includes 22.
            val x = if (bmi in (0f..22f)) {
                // For low BMIs the label sits to the left of the marker, shifted right by 14dp.
                bmiGaugeOffsetInDp.x - rotationDegree.value + startPaddingInPx
            } else if (bmi <= 26f && bmi >= 22f) {
                // Between 22 and 26 the label is centred on the marker by subtracting half its
                // width.
                bmiGaugeOffsetInDp.x - rotationDegree.value / 2
            } else {
                // Above 26, or for a negative BMI, the label starts 14dp to the left of the marker
                // and extends to the right.
                bmiGaugeOffsetInDp.x - startPaddingInPx
            }
            // The label sits 6dp above the top of the needle.
            val y = needleOffset.value.y - topPaddingInPx
            mutableStateOf(Offset(x, y))
        }

        // The callback writes state during the draw phase. This leads to another composition in
        // which the needle and label move to the marker.
        showGradientLine(
            modifier = Modifier.fillMaxWidth(),
            width = initialStartOffset.value,
            height = AppTheme.dimens.mediumSpacing,
            lineBrush = colorGaugeList.value,
            lineWidth = bottomPadding,
            startOffset = { offset -> bmiGaugeOffsetInDp = offset },
        )

        // The image resource is drawn at needleOffset, rounded to whole pixels.
        Image(
            painter = painterResource(2131231452),
            contentDescription = null,
            modifier = Modifier.offset {
                IntOffset(
                    needleOffset.value.x.roundToInt(),
                    needleOffset.value.y.roundToInt()
                )
            },
        )

        // The wrapper Box is measured so that its width is stored in rotationDegree, which the
        // label offset code subtracts.
        Box(
            modifier = Modifier
                .offset {
                    IntOffset(
                        labelOffsets.value.x.roundToInt(),
                        labelOffsets.value.y.roundToInt()
                    )
                }
                .onSizeChanged { size ->
                    rotationDegree.value = size.width.toFloat()
                },
        ) {
            // The label has rounded corners and uses the primary color as its background, with
            // text in the background color for contrast.
            Text(
                text = bmiLabel,
                modifier = Modifier
                    .clip(RoundedCornerShape(AppTheme.dimens.mediumSpacing))
                    .background(AppTheme.colors.primary, RectangleShape)
                    .padding(AppTheme.dimens.mediumSpacing),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.background,
                    fontSize = 12.sp,
                ),
            )
        }
    }
}

/**
 * Draws a horizontal line across the full width of the canvas. It reports, on every draw, the
 * point along the line at the given fraction of that width.
 */
@Composable
fun showGradientLine(
    modifier: Modifier,
    width: Float, // 0f to 1f
    height: Dp,
    lineBrush: Brush,
    lineWidth: Dp, // Width of our line
    startOffset: (Offset) -> Unit, // Receives the marker offset on the line
) {
    // Out-of-range fractions, such as -0.4 from a BMI of 35, are clamped so the reported marker
    // never leaves the line.
    val validatedWidth = width.coerceAtLeast(0f).coerceAtMost(1f)
    val spacerModifier = Modifier
        .fillMaxWidth()
        .height(height)
        .then(other = modifier)

    Canvas(
        modifier = spacerModifier,
    ) {
        // centerY comes from the height parameter, not the canvas size, so it matches the height
        // set by spacerModifier unless the caller's modifier overrides it.
        val centerY = height.toPx() / 2
        // Example: on a 300px-wide canvas with a fraction of 0.5, the callback receives x = 150
        // and y = centerY.
        startOffset(Offset(size.width * validatedWidth, centerY))
        // The stroke is centred on centerY. If lineWidth is thicker than height, the stroke
        // extends beyond the canvas bounds.
        drawLine(
            brush = lineBrush,
            start = Offset(0f, centerY),
            end = Offset(size.width, centerY),
            strokeWidth = lineWidth.toPx(),
        )
    }
}
