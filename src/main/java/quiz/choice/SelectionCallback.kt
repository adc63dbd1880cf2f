/*
 * Holds three positional slots and a kind, and on invoke casts the slots to the types that kind
 * reads. Kind 0 toggles a multiple-variant selection through the answer handler. Kind 1 steps the
 * one-to-one onboarding back from the current screen. A caller must fill first, second and third
 * in the order the chosen kind expects, or the casts fail.
 */
package quiz.choice

import app.content.MultipleChoice
import app.fasting.onboarding.CarouselState
import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.onboarding.story.navigateBack
import app.chat.model.OnboardingScreen
import app.monetization.AnswerToggleHandler
import selection.Selection
import kotlin.jvm.functions.Function0

class SelectionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val onAnswerSelect: AnswerToggleHandler = first as AnswerToggleHandler
            val multipleChoice: MultipleChoice = second as MultipleChoice
            val selection: Selection.MultipleVariantSelection = third as Selection.MultipleVariantSelection
            // The third argument is the inverse of withCheckbox, so a selection whose withCheckbox
            // is true is passed false.
            onAnswerSelect(multipleChoice, selection, !selection.withCheckbox)
            Unit
        }
        1 -> {
            val currentScreenType: OnboardingScreen = first as OnboardingScreen
            val sliderState: CarouselState = second as CarouselState
            val viewModel: OneToOneOnboardingViewModel = third as OneToOneOnboardingViewModel
            // navigateBack takes the view model first, then the carousel state and the screen,
            // which is the reverse of the slot order.
            navigateBack(viewModel, sliderState, currentScreenType)
            Unit
        }
        // Intercom's own lambda (AppIdentityInjector.b: the hostname lazy body of an SDK-internal class), merged here by the optimizer; the served SDK keeps its copy.
        else -> error("Intercom lambda: the served SDK keeps it (AppIdentityInjector.b, private)")
    }
}
