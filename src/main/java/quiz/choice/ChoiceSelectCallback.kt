package quiz.choice

import app.chat.model.OnboardingScreen
import app.content.ImageMultipleChoice
import app.fasting.onboarding.CarouselState
import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.onboarding.story.navigateBack
import selection.MultipleImageSelection

/**
 * Click callback shared by several screens; [kind] picks the action:
 * 0 selects an image answer, 1 opens a legal document, anything else handles slider navigation.
 */
class ChoiceSelectCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Unit {

    /**
     * The casts are unchecked; argument types that don't match the kind fail only when the
     * callback runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Argument meaning depends on kind; callers must order first, second and third to match
        // each branch.
        when (kind) {
            0 -> {
                val onAnswerSelect = first as (ImageMultipleChoice, MultipleImageSelection) -> Unit
                val imageMultipleChoice = second as ImageMultipleChoice
                val selection = third as MultipleImageSelection
                onAnswerSelect.invoke(imageMultipleChoice, selection)
            }
            1 -> {
                // Nothing builds this kind, and no privacyPolicyClick stands in this program.
                error("ChoiceSelectCallback kind 1: privacyPolicyClick is not in this program")
            }
            else -> {
                val currentScreenType = first as OnboardingScreen
                val sliderState = second as CarouselState
                val viewModel = third as OneToOneOnboardingViewModel
                navigateBack(viewModel, sliderState, currentScreenType)
            }
        }
    }
}
