/*
 * Converts playback position updates into a progress bar value from 0 to 100, and ignores the
 * unset state.
 */
package app.home

import com.veltelio.uniwell.presentation.home.HomeFragment
import lesson.state.PlaybackPosition

internal class DownloadProgressCollector(
    val fragment: HomeFragment
) {
    suspend fun emit(state: PlaybackPosition) {
        when (state) {
            PlaybackPosition.Unset -> Unit
            is PlaybackPosition.Updated -> {
                // Multiplying by 100f keeps the math in floats: 30 of 120 gives 25f, which is set
                // as 25.
                val progress = state.currentPosition * 100f / state.totalDuration
                fragment.binding.progressBar.setProgress(progress.toInt())
            }
        }
    }
}
