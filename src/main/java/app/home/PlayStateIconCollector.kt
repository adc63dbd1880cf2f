/*
 * Shows a pause icon while playback runs and a play icon otherwise, so the button offers the
 * opposite action.
 */
package app.home

import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeFragment
import lesson.state.PlaybackState

class PlayStateIconCollector(
    val fragment: HomeFragment
) {
    suspend fun emit(state: PlaybackState) {
        when (state) {
            // Drawables load through AppCompatResources with requireContext, which throws if the
            // fragment is detached.
            PlaybackState.PLAYING ->
                fragment.binding.playIcon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_pause))
            PlaybackState.NOT_PLAYING ->
                fragment.binding.playIcon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_play))
        }
    }
}
