/*
 * Scrolls the challenges list back to the top when an item range change begins at position 0.
 */
package app.profile.nav

import app.ui2.ItemRange
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileChallengesListFragment

class ProfileChallengesScrollCollector(
    private val fragment: ProfileChallengesListFragment,
) : suspend (ItemRange) -> Unit {


    override suspend fun invoke(value: ItemRange) {
        with(receiver = fragment) {
            // A change that starts anywhere else, for example at positionStart 3, leaves the
            // scroll position alone.
            if (value.positionStart == 0) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }
}
