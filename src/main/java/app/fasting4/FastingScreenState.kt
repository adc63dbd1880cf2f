/*
 * Immutable snapshot of the fasting screen: toolbar and title flags, progress display, the current
 * FastingStep and up to two bottom buttons.
 */
package app.fasting4

import androidx.annotation.StringRes

data class FastingScreenState(
    val showToolbar: Boolean,
    @StringRes val title: Int?,
    val showProgress: Boolean,
    val progress: Float,
    val progressLabel: String,
    val isForwardDirection: Boolean,
    val step: FastingStep,
    val bottomButtonsState: BottomButtonsState,
) {

    data class BottomButtonsState(
        val primaryButton: ButtonState?,
        val secondaryButton: ButtonState?
    )

    data class ButtonState(@StringRes val label: Int, val isEnabled: Boolean)
}
