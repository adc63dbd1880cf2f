/*
 * Forwards each item-view event from the Learn screen, with its content type, item id and list
 * position, to the fragment's itemViewTracker.
 */
package app.home.learn

import app.ui.models.ChallengeContentType
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment

class LearnContentTypeListener(
    val fragment: LearnFragment
) : (ChallengeContentType, String, Int) -> Unit {
    override fun invoke(
        contentType: ChallengeContentType,
        itemId: String,
        position: Int
    ) {
        fragment.itemViewTracker.trackItemView(contentType, itemId, position)
    }
}
