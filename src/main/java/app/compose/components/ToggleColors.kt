package app.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** Track colours of a toggle for each combination of enabled and checked, in ToggleSwitch's order. */
@Immutable
data class ToggleColors(
    val checkedTrackOnColor: Color,
    val checkedTrackOffColor: Color,
    val uncheckedTrackOnColor: Color,
    val uncheckedTrackOffColor: Color,
)
