/*
 * Draws the daily water card: a title, a summary row with the target and tracked amounts converted
 * into the user's unit system, a check mark once any glass reports completion, and a wrapping row
 * of animated glasses. WaterCard reads the shared WaterCardState and loads one Lottie composition,
 * which it passes to every GlassItem. Tapping a glass stores it as selected, forwards it to
 * onGlassClick and starts vibrateRepeatedly in the card's coroutine scope. Each GlassItem animates
 * its fill from the glass's filled flag and briefly fades in a status icon when that icon becomes
 * relevant.
 */
package app.diary.water

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.R
import app.dashboard.cards.WaterCardState
import app.amounts.UnitFormatter
import app.state.WaterGlassState
import app.ui.shadow.coloredShadow
import units.UnitSystemManager
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.AppTheme
import kotlin.math.roundToInt

/**
 * Represents the water intake card: a title, a summary row with a completion mark
 * shown once any glass reports completion, and the glasses of the day.
 *
 * @param waterCardState The current state of the water intake card, containing the
 * amounts and glass data.
 * @param unitFormatter The unit formatter used for formatting the water amounts.
 * @param unitSystemManager Converts the amounts into the user's unit system.
 * @param onGlassClick Triggered when the user taps a glass.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WaterCard(
    waterCardState: State<WaterCardState>,
    unitFormatter: UnitFormatter,
    unitSystemManager: UnitSystemManager,
    onGlassClick: (WaterGlassState) -> Unit
) {

    // The composition is loaded once here rather than per glass, so every glass shares it. Its
    // value can still be null while loading, which is why GlassItem takes a nullable composition.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.water_glass))
    val hapticManager = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()

    var selectedGlassState by remember { mutableStateOf<WaterGlassState?>(null) }
    // The mark shows if at least one glass has showCompletedIcon set, not only the last one. An
    // empty glass list gives false, so no mark is shown. Reading both .value layers during
    // composition makes the card recompose when either state changes.
    val isLastGlassCompleted = waterCardState.value.glassIcons.value.any { it.showCompletedIcon }

    // Convert the amounts into the user's unit system and format them
    val trackedMl = waterCardState.value.trackedMl
    // totalMl is the daily target that the summary shows as the total, next to the tracked amount.
    val maxMl = waterCardState.value.totalMl

    // Both amounts take the same path, converted into the current unit system and then formatted,
    // so the two labels always show the same unit.
    val formattedTrackedMl = unitFormatter.formatAmount(unitSystemManager.convert(trackedMl, unitSystemManager.unitSystem), ignoreEnough = false).formatValue()
    val formattedMaxMl = unitFormatter.formatAmount(unitSystemManager.convert(maxMl, unitSystemManager.unitSystem), ignoreEnough = false).formatValue()

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Main water card header
        Text(
            text = stringResource(id = R.string.water_label),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.text.main
        )
        Spacer(modifier = Modifier.height(12.dp))

        // --- MAIN CARD STRUCTURE ---
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(Color(0x33000000), 1.dp, (-1).dp, DpOffset(0.dp, 2.dp), RoundedCornerShape(12.dp))
                .background(AppTheme.colors.text.background, RectangleShape)
                .padding(12.dp, 12.dp, 12.dp, 16.dp)
                .animateContentSize()
        ) {
            // The row holds the droplet, a gap and the two labels. When the mark is present it is
            // pushed to the end edge.
            Row {
                Image(
                    painter = painterResource(id = R.drawable.watch_droplet),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(12.dp))

                Column {
                    Text(
                        text = stringResource(R.string.water_total_label, formattedMaxMl),
                        style = AppTheme.typography.bodySmallSemibold,
                        color = AppTheme.colors.text.main
                    )
                    Text(
                        text = stringResource(R.string.water_tracked_label, formattedTrackedMl),
                        style = AppTheme.typography.titleSmallBold,
                        color = AppTheme.colors.text.accent
                    )
                }
                // Completion check mark if water is completed
                if (isLastGlassCompleted) {
                    // The weighted spacer takes all the width left over, pushing the check mark to
                    // the far end. It only exists while the mark is shown.
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(id = R.drawable.check_circle),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
            // The bottom padding is small because the FlowRow below adds its own spacing through
            // each glass's top padding.
            HorizontalDivider(
                modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                thickness = 1.dp,
                color = AppTheme.colors.text.dividerDark
            )

            // Glasses of the day
            FlowRow(
                modifier = Modifier.padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalArrangement = Arrangement.Center,
            ) {
                // Each entry becomes one GlassItem in list order, and FlowRow wraps them onto more
                // lines when the width runs out. Every glass gets the same composition value.
                waterCardState.value.glassIcons.value.forEach { glass ->
                    GlassItem(
                        composition = composition.value,
                        waterGlass = glass,
                        onClick = {
                            selectedGlassState = glass
                            onGlassClick(glass)
                            coroutineScope.launch {
                                // The loop runs in the remembered scope so it can outlive the
                                // click callback. It is cancelled when the card leaves
                                // composition. Glasses with showGlassIcons set get the long
                                // pattern of 10 pulses, all others get 4.
                                vibrateRepeatedly(glass.showGlassIcons, hapticManager)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one glass as a Lottie animation whose progress follows the glass's filled flag. It briefly
 * fades in a check or progress icon when showGlassIcons or showCompletedIcon turns on. The tap is
 * handled without a ripple.
 */
@Composable
fun GlassItem(composition: LottieComposition?, waterGlass: WaterGlassState, onClick: () -> Unit) {
    // State for showing/hiding the small icon temporarily
    var triggerAnimation by remember { mutableStateOf(false) }

    // Logic for displaying the small status icon
    val showIcon = waterGlass.showGlassIcons || waterGlass.showCompletedIcon

    // Drives the fill progress of the glass animation
    val animatableFill = waterGlass.filled

    // Filled glasses animate linearly to progress 1 over 2000 ms (2000 × 1f). Unfilled ones go
    // back to 0 over 1000 ms (2000 × 0.5f), so emptying runs twice as fast as filling.
    val fillAnim = animateFloatAsState(
        targetValue = if (animatableFill) 1f else 0f,
        animationSpec = tween(
            durationMillis = (2000 * if (animatableFill) 1f else 0.5f).roundToInt(),
            easing = LinearEasing
        ),
        label = "glassAnimation"
    )

    Box(
        modifier = Modifier
    ) {
        // Remembering the source keeps it stable across recompositions. Passing indication = null
        // below removes the visual press feedback.
        val interactionSource = remember { MutableInteractionSource() }

        // Progress is passed as a lambda, so the animated value is read when drawing rather than
        // in this composition.
        LottieAnimation(
            composition = composition,
            progress = { fillAnim.value },
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                ).padding(top = 12.dp)
        )

        // Display the small status icon (Fade-In / Fade-Out)
        if (showIcon) {
            // Determine the resource to display based on the 'complete' flag
            val iconResource = if (waterGlass.showCompletedIcon) {
                // Completion wins: if both flags are set, the check icon is shown rather than the
                // progress icon.
                R.drawable.checkcircle
            } else {
                R.drawable.ic_progress_up
            }

            // Visibility follows triggerAnimation, not showIcon. The icon therefore fades out
            // after the delay even while showIcon stays true.
            AnimatedVisibility(
                visible = triggerAnimation,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Image(
                    painter = painterResource(id = iconResource),
                    contentDescription = null
                )
            }
        }

        // Runs whenever the 'showIcon' value changes
        LaunchedEffect(showIcon) {
            // The effect restarts whenever showIcon changes. Going from false to true shows the
            // icon for 900 ms and then hides it. If showIcon turns false during that delay, the
            // running coroutine is cancelled and the new run hides the icon at once. Recomposing
            // with an unchanged value does not show the icon again.
            if (showIcon) {
                triggerAnimation = true
                // Short delay for the temporary display duration
                delay(900)
                triggerAnimation = false
            } else {
                // Ensure it turns off immediately if showIcon becomes false
                triggerAnimation = false
            }
        }
    }
}


/**
 * This must be called from a coroutine, and cancelling that coroutine stops the pulses at the next
 * delay.
 */
suspend fun vibrateRepeatedly(
    isLongVibration: Boolean,
    haptic: HapticFeedback
) {
    val short = 4
    val long = 10
    // The long pattern makes 10 pulses 80 ms apart, about 800 ms in all. The short one makes 4
    // pulses, about 320 ms.
    val duration = if (isLongVibration) long else short
    for (i in 0 until duration) {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // Each pulse is followed by the pause, including the last, so the call returns one pause
        // after the final pulse.
        delay(80)
    }
}
