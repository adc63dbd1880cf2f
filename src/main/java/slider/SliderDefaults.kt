/*
 * Provides a SliderColors implementation built from SliderBrushColor values, one for each part and
 * enabled state.
 */
package slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Brush

object SliderDefaults {

    /**
     * Each parameter is resolved to a Brush only when a getter runs during composition.
     */
    class DefaultSliderColors(
        private val thumbColor: SliderBrushColor,
        private val disabledThumbColor: SliderBrushColor,
        private val activeTrackColor: SliderBrushColor,
        private val disabledActiveTrackColor: SliderBrushColor,
        private val inactiveTrackColor: SliderBrushColor,
        private val disabledInactiveTrackColor: SliderBrushColor,
        private val activeTickColor: SliderBrushColor,
        private val inactiveTickColor: SliderBrushColor,
        private val disabledActiveTickColor: SliderBrushColor,
        private val disabledInactiveTickColor: SliderBrushColor,
    ) : SliderColors {

        /**
         * Each getter picks the enabled or disabled brush and wraps it with rememberUpdatedState.
         * The caller keeps one State object across recompositions while its value follows the
         * current choice. Ticks use the active tick pair.
         */
        @Composable
        override fun tickColor(enabled: Boolean): State<Brush> {
            return rememberUpdatedState(
                if (enabled) activeTickColor.resolveBrush()
                else disabledActiveTickColor.resolveBrush()
            )
        }

        @Composable
        override fun thumbColor(enabled: Boolean): State<Brush> {
            return rememberUpdatedState(
                if (enabled) thumbColor.resolveBrush()
                else disabledThumbColor.resolveBrush()
            )
        }

        @Composable
        override fun inactiveTrackColor(enabled: Boolean): State<Brush> {
            return rememberUpdatedState(
                if (enabled) inactiveTrackColor.resolveBrush()
                else disabledInactiveTrackColor.resolveBrush()
            )
        }

        /**
         * Compares the thumb and track colors in their enabled and disabled forms.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is DefaultSliderColors) return false

            if (thumbColor != other.thumbColor) return false
            if (disabledThumbColor != other.disabledThumbColor) return false
            if (activeTrackColor != other.activeTrackColor) return false
            if (inactiveTrackColor != other.inactiveTrackColor) return false
            if (disabledActiveTrackColor != other.disabledActiveTrackColor) return false
            if (disabledInactiveTrackColor != other.disabledInactiveTrackColor) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from the thumb color and folds in each further field as 31 * result + hash.
            // It uses the same six fields that equals checks, so equal objects hash alike.
            var result = thumbColor.hashCode()
            result = 31 * result + disabledThumbColor.hashCode()
            result = 31 * result + activeTrackColor.hashCode()
            result = 31 * result + inactiveTrackColor.hashCode()
            result = 31 * result + disabledActiveTrackColor.hashCode()
            result = 31 * result + disabledInactiveTrackColor.hashCode()
            return result
        }
    }
}
