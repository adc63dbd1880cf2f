/*
 * Draws one rating control, picked by the presenter's layout type, as a composable function
 * object, and sends each rating or review click back to the presenter.
 */
package app.dispatch

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.launch
import app.remoteconfig.CustomRateUsLayoutType as LAYOUT
import app.recipe.rating.LeaveReviewButton
import app.recipe.rating.RatingSelector
import app.recipe.rating.SimpleStarRating
import app.recipe.rating.ShowStarPicker as StarRatingPicker

/** Shows the rating control that matches the presenter's layout type. */
class RatingScreenContent(private val presenter: RatingFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every branch except the trust pilot one passes presenter::submit, so all rating paths
        // end in the same presenter method.
        when (presenter.layoutType) {
            LAYOUT.FIVE_SMILES -> {
                SimpleStarRating(
                    modifier = Modifier.padding(top = 24.dp), presenter::submit
                )
            }

            LAYOUT.FIVE_SMILES_ANIMATION -> {
                RatingSelector(modifier = Modifier.padding(top = 24.dp), presenter::submit)
            }

            LAYOUT.TRUST_PILOT -> {
                // The click launches a coroutine from presenter.viewLifecycle to run the review
                // call, and this layout gets no top padding.
                LeaveReviewButton(Modifier) { presenter.viewLifecycle.launch { presenter.onTrustPilotLeaveReviewClicked() } }
            }

            else -> {
                // Any unmatched layout type falls back to the star picker.
                StarRatingPicker(modifier = Modifier.padding(top = 24.dp), presenter::submit)
            }
        }
    }
}
