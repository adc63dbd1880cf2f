/*
 * Writes each updated playback position into the seek bar and the elapsed and remaining time
 * labels, while an unset position leaves the views untouched.
 */
package app.galdara

import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import com.google.android.material.slider.Slider
import lesson.state.PlaybackPosition
import androidx.media3.common.util.Util

class GaldaRaProgressObserver(private val fragment: GaldaRaFragment) {

    suspend fun emit(playback: PlaybackPosition) {
        if (playback == PlaybackPosition.Unset) return
        // Any position that is neither Unset nor Updated is rejected with an exception instead of
        // being drawn.
        if (playback !is PlaybackPosition.Updated) throw NoWhenBranchMatchedException()

        with(playback) {
            val current = Util.getStringForTime(
                fragment.formatBuilder, fragment.formatter, currentPosition.toLong()
            )

            // Current minus total is negative, so the label carries a minus sign: 30000 ms into
            // 90000 ms gives -60000, shown as -01:00.
            val remaining = Util.getStringForTime(
                fragment.formatBuilder, fragment.formatter, (currentPosition - totalDuration).toLong()
            )

            val seekBar: Slider = fragment.binding.seekBar
            // The range is updated first, and only when the duration changed, so the value set at
            // the end stays within valueTo.
            if (seekBar.valueTo != totalDuration.toFloat()) {
                seekBar.valueTo = totalDuration.toFloat()
            }

            fragment.binding.currentTime.text = current
            fragment.binding.remainingTime.text = remaining

            seekBar.value = currentPosition.toFloat()
        }

    }
}
