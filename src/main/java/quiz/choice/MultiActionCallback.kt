package quiz.choice

import app.content.SingleHorizontalChoice
import app.monetization.AnswerSelectHandler
import app.fasting.onboarding.CarouselState
import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.chat.model.OnboardingScreen
import app.chat.model.SliderDirection
import selection.SingleHorizontalSelection

/**
 * Click callback shared by several screens; [kind] picks the action:
 * 0 selects a horizontal answer, 1 opens a legal document, anything else moves the slider forward.
 */
class MultiActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Unit {

    /**
     * The casts are unchecked; arguments that don't match the kind throw ClassCastException only
     * when clicked, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // first, second and third mean different things per kind, so callers must pass them in the
        // order each branch casts them.
        when (kind) {
            0 -> {
                val onAnswerSelect = first as AnswerSelectHandler
                val singleHorizontalChoice = second as SingleHorizontalChoice
                val selection = third as SingleHorizontalSelection
                onAnswerSelect.invoke(singleHorizontalChoice, selection)
            }
            // For kind 1, first is the link handler and second and third are passed as strings in
            // that order.
            1 -> {
                // Nothing builds this kind, and no termsOfServiceClick stands in this program.
                error("MultiActionCallback kind 1: termsOfServiceClick is not in this program")
            }
            else -> {
                val currentScreenType = first as OnboardingScreen
                val sliderState = second as CarouselState
                val viewModel = third as OneToOneOnboardingViewModel
                // The carousel is advanced before the view model navigates, so the slider moves
                // forward first.
                sliderState.advance()
                viewModel.trackNavigation(currentScreenType, SliderDirection.FORWARD)
            }
        }
    }
}
