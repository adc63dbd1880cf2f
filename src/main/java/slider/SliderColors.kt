/*
 * Supplies the brushes for the slider's ticks, thumb and inactive track, each chosen by whether
 * the slider is enabled.
 */
package slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush

interface SliderColors {
    @Composable
    fun tickColor(enabled: Boolean): State<Brush>

    @Composable
    fun thumbColor(enabled: Boolean): State<Brush>

    @Composable
    fun inactiveTrackColor(enabled: Boolean): State<Brush>
}
