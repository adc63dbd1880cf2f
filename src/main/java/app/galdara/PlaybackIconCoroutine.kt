/*
 * Sets the fragment's play button image to match a playback state. PLAYING shows the pause icon
 * and NOT_PLAYING shows the play icon.
 */
package app.galdara

import androidx.appcompat.content.res.AppCompatResources
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import lesson.state.PlaybackState

class PlaybackIconCoroutine(
    private val fragment: GaldaRaFragment,
    private val state: PlaybackState
) {
    /**
     * The state is fixed at construction, so each call repeats the same choice. requireContext
     * throws if the fragment is not attached.
     */
    fun update() {
        when (state) {
            PlaybackState.PLAYING -> fragment.binding.playIcon.setImageDrawable(
                AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_pause)
            )

            PlaybackState.NOT_PLAYING -> fragment.binding.playIcon.setImageDrawable(
                AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_play_white)
            )
        }
    }
}
