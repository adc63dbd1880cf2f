/*
 * Renders the multi-step fasting plan screen in Compose. renderPlanStep stacks an optional title
 * row over a content area, and that area passes the current FastingStep to renderStep, which picks
 * the matching composable and adapts the callbacks to it. A shadowed bottom buttons panel is
 * overlaid at the bottom of the screen. The panel writes its measured pixel height into state
 * shared with the content area, which uses it as bottom padding so step content stays above the
 * buttons.
 */
package app.fasting.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.shadow.coloredShadow
import app.fasting4.FastingScreenState
import app.fasting4.FastingStep
import app.compose.FastingPrimaryPlanState
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import androidx.compose.material3.LinearProgressIndicator
import app.clickable.clickableSingle
import theme.AppTheme
import java.time.LocalTime

/**
 * Picks one composable for each FastingStep variant. Some callbacks are wrapped to bind the step's
 * own data or to convert values, rather than being passed straight through.
 */
@Composable
internal fun renderStep(
    step: FastingStep,
    onFeatureStubClick: (FeatureStub) -> Unit,
    onPrimaryPlanSelected: (FastingPrimaryPlanState) -> Unit,
    onPrimaryBestFitPlanShown: (FastingPrimaryPlanState) -> Unit,
    onPlanSelected: (String) -> Unit,
    onPrimaryPlanMoved: (FastingPrimaryPlanState) -> Unit,
    onPrimaryPlanCircleClicked: (FastingPrimaryPlanState) -> Unit,
    onTimeChangedFromSlider: (Float) -> Unit,
    onFirstMealClick: (LocalTime) -> Unit,
    onLastMealClick: (LocalTime) -> Unit
) {
    when (step) {
        is FastingStep.PrimaryPlansStep -> {
            // The primary picker starts at the recommended plan, which is also its best fit.
            val plans = ArrayList(step.plans.map { it as FastingPrimaryPlanState })
            // The circle-click handler looks up the plan by planId and does nothing if no plan
            // matches. The move handler always reports the plan at step.startIndex; getOrNull
            // makes it a no-op when that index is outside the list.
            PlanSection(
                selectedPlanIndex = step.startIndex,
                plans = plans,
                bestFitPlanIndex = step.startIndex,
                onPlanCircleClicked = { planId -> plans.firstOrNull { it.planId == planId }?.let(onPrimaryPlanCircleClicked) },
                onPlanMoved = { plans.getOrNull(step.startIndex)?.let(onPrimaryPlanMoved) },
                onBestFitPlanShown = onPrimaryBestFitPlanShown,
                onPlanSelected = onPrimaryPlanSelected,
            )
        }

        is FastingStep.PlanStep -> {
            // A plain pass-through: the plan step's categories, feature stubs and selection go to
            // PlanSelectionContent unchanged.
            PlanSelectionContent(
                featureStubs = step.featureStubs,
                plans = step.planCategories,
                selectedPlanId = step.selectedPlanId,
                onFeatureStubClick = onFeatureStubClick,
                onPlanSelected = onPlanSelected
            )
        }

        is FastingStep.NewEatingTimeStep -> {
            // onTimeChanged turns the timeline's hour and minute into fractional hours, so 7:30
            // becomes 7 + 30/60 = 7.5. The layout is compact whenever the intro animation is not
            // needed. The meal-click handlers send the step's stored first and last meal times.
            FastingTimeline(
                firstMealTime = step.firstMealTime,
                firstMealFormattedTime = step.firstMealFormattedTime,
                lastMealFormattedTime = step.lastMealFormattedTime,
                lanneMex = step.lanneMex,
                fastingHours = step.fastingHours,
                isEditable = true,
                isCompact = !step.needShowIntroAnimation,
                onTimeChanged = { onTimeChangedFromSlider(it.hour + it.minute / 60f) },
                onFirstMealClick = { onFirstMealClick(step.firstMealTime) },
                onLastMealClick = { onLastMealClick(step.lastMealTime) }
            )
        }

        is FastingStep.AllSetInteractiveStep -> {
            // The guide gets fasting hours as its position and eating hours as its count.
            GuideContent(
                position = step.fastingHours,
                count = step.eatingHours
            )
        }
    }
}

/**
 * Modifier order shapes the panel. The shadow covers the full bounds, then the 8dp top padding
 * leaves a strip above the background where the shadow can show. The inner padding sits inside the
 * background, and animateContentSize, applied last, animates height changes of the content.
 */
@Composable
private fun layoutContent(modifier: Modifier, content: @Composable () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .coloredShadow(Color.Black.copy(alpha = 0.1f), 8.dp, 16.dp)
            .padding(top = 8.dp)
            .background(AppTheme.colors.background)
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        content()
    }
}

/**
 * Full-screen scaffold for one plan step. The step area fills the height left under the optional
 * title, and the buttons panel floats over the bottom edge.
 */
@Composable
internal fun renderPlanStep(
    step: FastingStep,
    buttonsState: FastingScreenState.BottomButtonsState,
    showTitle: Boolean,
    showProgress: Boolean,
    title: String,
    progress: Float,
    progressLabel: String,
    isLoading: Boolean,
    onFeatureStubClick: (FeatureStub) -> Unit,
    onPrimaryBestFitPlanShown: (FastingPrimaryPlanState) -> Unit,
    onPrimaryPlanSelected: (FastingPrimaryPlanState) -> Unit,
    onPrimaryPlanCircleClicked: (FastingPrimaryPlanState) -> Unit,
    onPrimaryPlanMoved: (FastingPrimaryPlanState) -> Unit,
    onPlanSelected: (String) -> Unit,
    onChangeTime: (Int) -> Unit,
    onTimeChangedFromSlider: (Float) -> Unit,
    onFirstMealClick: (LocalTime) -> Unit,
    onLastMealClick: (LocalTime) -> Unit,
    onPrimaryAction: (() -> Unit)?,
    onSecondaryAction: (() -> Unit)?,
    onBackClick: (() -> Unit)?
) {
    // Height of the bottom buttons block, used to keep the step content above it
    val buttonsHeight = remember { mutableIntStateOf(0) }
    // A Box is used so the buttons panel can overlap the column instead of taking part in its
    // vertical layout.
    Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (showTitle) {
                showTitleRow(
                    Modifier.verticalScroll(rememberScrollState()),
                    title,
                    showProgress,
                    progress,
                    progressLabel,
                    onBackClick
                )
            }

            // Because contentKey is the step's class, updates within one variant, such as a new
            // selected plan id, recompose in place with no fade. Only a switch to a different
            // FastingStep type runs the transition, and no transition runs at all while isLoading
            // is true.
            AnimatedContent(
                targetState = step,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                transitionSpec = {
                    if (isLoading) {
                        EnterTransition.None togetherWith ExitTransition.None
                    } else {
                        fadeIn() togetherWith fadeOut()
                    }
                },
                contentKey = { it::class }
            ) { targetStep ->
                Box(
                    modifier = Modifier.padding(
                        bottom = with(LocalDensity.current) { buttonsHeight.intValue.toDp() }
                    )
                ) {
                    // The wrapping Box pads the bottom by the panel height, converted from pixels
                    // to dp with the current density. That height is 0 until the panel has been
                    // laid out once.
                    renderStep(
                        step = targetStep,
                        onFeatureStubClick = onFeatureStubClick,
                        onPrimaryPlanSelected = onPrimaryPlanSelected,
                        onPrimaryBestFitPlanShown = onPrimaryBestFitPlanShown,
                        onPlanSelected = onPlanSelected,
                        onPrimaryPlanMoved = onPrimaryPlanMoved,
                        onPrimaryPlanCircleClicked = onPrimaryPlanCircleClicked,
                        onTimeChangedFromSlider = onTimeChangedFromSlider,
                        onFirstMealClick = onFirstMealClick,
                        onLastMealClick = onLastMealClick
                    )
                }
            }
        }

        // onGloballyPositioned stores the panel's pixel height on each layout pass. Changing that
        // state recomposes the content padding above, so taller buttons push the step content up.
        layoutContent(
            Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { buttonsHeight.intValue = it.size.height }
        ) {
            // PlanButtons returns a composable that is invoked at once. A null primary or
            // secondary action turns the matching click into a no-op.
            PlanButtons(
                buttonsState = buttonsState,
                onPrimaryClick = { onPrimaryAction?.invoke() },
                onSecondaryClick = { onSecondaryAction?.invoke() }
            )()
        }
    }
}

/**
 * Header made of a back arrow, a centered title that takes the remaining width, and an optional
 * progress label. A progress bar sits below it and is shown only when showProgress is true.
 */
@Composable
internal fun showTitleRow(
    modifier: Modifier,
    title: String,
    showProgress: Boolean,
    progress: Float,
    progressLabel: String,
    onBackClick: (() -> Unit)?
) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 8.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description. When onBackClick is null, tapping it does
            // nothing.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = null,
                modifier = Modifier.clickableSingle { onBackClick?.invoke() },
                tint = AppTheme.colors.black.primary
            )
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.black.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.h4
            )
            // The label slot is at least 24dp wide even when its text is empty, so hiding the
            // progress label does not collapse the slot.
            Text(
                text = if (showProgress) progressLabel else "",
                modifier = Modifier.widthIn(min = 24.dp),
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.caption
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        if (showProgress) {
            // The progress value is read through a lambda, so it is read when the bar is drawn
            // rather than at composition.
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        }
    }
}
