/*
 * Chooses the top bar for the step screen from two flags: the full progress header, the logo
 * alone, or nothing at all.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import Ok.renderFastingLogo
import app.clickable.spacerHeight
import theme.AppTheme

/** Top-bar content of showStepProgressWithContent: the step bar, or only the logo, or nothing. */
class StepProgressContentLambda(
    @JvmField val showProgress: Boolean,
    @JvmField val useStrokeColor: Boolean,
    @JvmField val title: String?,
    @JvmField val totalStepCount: List<Int>,
    @JvmField val showFastingLogo: Boolean,
    @JvmField val currentStep: Int,
    @JvmField val stepProgress: Int,
    @JvmField val onPreviousPressed: () -> Any?,
) {

    @Composable
    operator fun invoke() {
        // showProgress wins over showFastingLogo. When both are set, the logo is still drawn, by
        // showStepProgress after a medium gap.
        if (showProgress) {
            // The chosen colour becomes the top bar background.
            val pulseColor: Color = if (useStrokeColor) {
                AppTheme.colors.palette.containerStroke
            } else {
                AppTheme.colors.palette.container
            }
            // The null icon has no effect, as showStepProgress always uses its own drawable.
            StepProgressBar.showStepProgress(title, totalStepCount, null, showFastingLogo, pulseColor,
                currentStep, stepProgress, onPreviousPressed)
        } else if (showFastingLogo) {
            // The logo-only case uses a small gap. With both flags false, the top bar stays empty.
            Column {
                spacerHeight(AppTheme.dimens.small)
                renderFastingLogo(Modifier.fillMaxWidth())
            }
        }
    }
}
