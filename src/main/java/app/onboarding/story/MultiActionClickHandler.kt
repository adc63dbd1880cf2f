package app.onboarding.story

import androidx.compose.runtime.MutableState
import app.fasting.onboarding.CarouselState
import app.fasting.onboarding.OneToOneOnboardingViewModel
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat.model.OnboardingScreen
import app.chat.model.SliderDirection

/**
 * Click action shared by two call sites and selected by [kind]:
 * 0 advances the slider and navigates forward, any other value hides the
 * snackbar and launches the given action in the given scope.
 */
class MultiActionClickHandler(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int
) : Function0<Unit> {

    /**
     * The three arguments are untyped and cast according to kind, so a caller that passes them in
     * the wrong order fails with a ClassCastException here.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val currentScreenType = firstArg as OnboardingScreen
                val sliderState = secondArg as CarouselState

                val viewModel = thirdArg as OneToOneOnboardingViewModel
                // The carousel advances before the view model is told to navigate, matching the
                // order used in the slide navigate callbacks.
                sliderState.advance()
                val direction = SliderDirection.FORWARD
                viewModel.trackNavigation(currentScreenType, direction)
                return
            }

            else -> {
                val scope = firstArg as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val snackbarState = secondArg as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val action = thirdArg as Function0<Unit>
                // The snackbar flag is cleared synchronously before the action is launched, so the
                // UI updates even if the action suspends.
                snackbarState.value = false
                scope.launch { action() }
                return
            }
        }
    }
}
