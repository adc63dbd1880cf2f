/*
 * Renders the promo access bar from an Availability state: Available shows the container with a
 * QuizBottomBar, and any other state hides it.
 */
package app.quiz2

import androidx.core.view.isVisible
import availability.Availability
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment
import app.compose.wrappers.QuizBottomBar

@Suppress("FunctionName", "CallsPrivateToplevel")
internal class ObservePromoAccessState(
    private val state: Availability,
    private val fragment: QuizResultsFragment
) {
    fun invoke() {
        when (state) {
            is Availability.Available -> {
                fragment.binding.promoAccessContainer.isVisible = true
                // Content is replaced on each call; back and next go to the fragment and its view
                // model, and durationDays from the smart-cast state is passed as the bar's
                // position.
                fragment.binding.promoAccessContainer.setContent {
                    QuizBottomBar(
                        onPreviousPressed = fragment::onBackRequested,
                        onNextClick = fragment.viewModel::onPromoGotClick,
                        position = state.durationDays
                    )
                }
            }

            else -> fragment.binding.promoAccessContainer.isVisible = false
        }
    }
}
