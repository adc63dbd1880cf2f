/*
 * Builds the step-progress header and the screen scaffold around it. showStepProgress stacks a top
 * bar, a row of progress segments and an optional logo. showStepProgressWithContent hands its
 * flags to StepProgressContentLambda, which calls back into showStepProgress for the top bar, and
 * to AnimatedBottomContentLambda for the sliding bottom bar. The page content receives the
 * scaffold's padding.
 */
package app.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.veltelio.uniwell.R
import Ok.renderFastingLogo
import app.clickable.spacerHeight
import stepbar.ProgressSegment
import stepbar.StepTopBar
import theme.AppTheme

object StepProgressBar {

    @Composable
    @JvmStatic
    fun showStepProgress(
        title: String?,
        totalStepCount: List<Int>,
        icon: Int?,
        showFastingLogo: Boolean,
        backgroundColor: Color,
        currentStep: Int,
        stepProgress: Int,
        onPreviousPressed: () -> Any?,
    ) {
        // The top bar always shows this drawable; the icon argument is not used.
        val iconRes: Int? = R.drawable.ic_back_arrow
        Column {
            // The back callback's return value is discarded.
            StepTopBar.stepTopBar(title = title, backgroundColor = backgroundColor, icon = iconRes,
                onBack = { onPreviousPressed() })
            Row(
                modifier = Modifier
                    .background(AppTheme.colors.palette.container, RectangleShape)
                    .padding(horizontal = AppTheme.dimens.horizontalPadding)
            ) {
                // Each list entry is the sub-step count of one step and the denominator of that
                // step's fill. Steps before currentStep are full and later ones are empty. For [3,
                // 4] with currentStep 1 and stepProgress 2, the fills are 1.0 and 0.5.
                totalStepCount.forEachIndexed { index, stepCount ->
                    val progress = if (index < currentStep) 1.0f else if (index > currentStep) 0.0f else stepProgress.toFloat() / stepCount
                    // weight(1f) gives every segment the same width, whatever its sub-step count.
                    ProgressSegment.progressSegment(modifier = Modifier.weight(1.0f), progress = progress)
                    // Spacers go only between segments, so three entries give two gaps.
                    if (index < totalStepCount.size - 1) {
                        Spacer(Modifier.width(AppTheme.dimens.segmentSpacing))
                    }
                }
            }
            // The logo sits under the segment row after a medium gap.
            if (showFastingLogo) {
                spacerHeight(AppTheme.dimens.medium)
                renderFastingLogo(Modifier.fillMaxWidth())
            }
        }
    }

    @Composable
    @JvmStatic
    fun showStepProgressWithContent(
        title: String?,
        totalStepCount: List<Int>,
        showProgress: Boolean,
        showFastingLogo: Boolean,
        useStrokeColor: Boolean,
        currentStep: Int,
        stepProgress: Int,
        onPreviousPressed: () -> Any?,
        showBottomContent: Boolean,
        content: @Composable (PaddingValues) -> Unit,
        bottomContent: @Composable () -> Unit,
    ) {
        // Container colour reads the theme field; content colour is the matching colour for that
        // container.
        val containerColor = AppTheme.colors.palette.container
        val contentColor = contentColorFor(containerColor)
        // systemBarsPadding keeps the whole scaffold clear of the system bars. The content lambda
        // receives the scaffold's inner padding, which accounts for the top and bottom bars.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = {
                StepProgressContentLambda(showProgress, useStrokeColor, title, totalStepCount, showFastingLogo,
                    currentStep, stepProgress, onPreviousPressed)()
            },
            bottomBar = { AnimatedBottomContentLambda(bottomContent, showBottomContent)() },
            containerColor = containerColor,
            contentColor = contentColor,
            content = content,
        )
    }
}
