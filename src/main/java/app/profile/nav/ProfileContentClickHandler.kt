/*
 * Forwards the content type, item id and list position, unchanged, to trackItemView on the
 * fragment's learnItemViewTracker value, so each invocation records exactly one item view.
 */
package app.profile.nav

import app.ui.models.ChallengeContentType
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileChallengesListFragment

class ProfileContentClickHandler(private val fragment: ProfileChallengesListFragment) : (ChallengeContentType, String, Int) -> Unit {
    override fun invoke(contentType: ChallengeContentType, itemId: String, position: Int) {
        fragment.learnItemViewTracker.value.trackItemView(
            type = contentType,
            itemId = itemId,
            position = position
        )
    }
}
