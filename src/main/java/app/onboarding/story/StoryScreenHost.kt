/*
 * Hosts the onboarding story carousel. It keeps the current page index in saveable carousel state,
 * picks the page and its background colour from that index, and renders the page inside a slider
 * with back handling. The carousel's back and finish listeners both clear the view model's
 * dismissConsultationStoryCarousel flag. Both listeners are removed when this screen leaves
 * composition.
 */
package app.onboarding.story

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import app.callbacks6.DispatchLambda
import app.fasting.onboarding.CarouselState
import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.chat.model.OnboardingScreen
import ui.slider.SliderScreen
import theme.LocalAppColors

@Composable
fun showScreens(
    screens: List<OnboardingScreen>,
    onFinish: Int?,
    viewModel: OneToOneOnboardingViewModel,
    closeScreen: () -> Unit,
    openChat: DispatchLambda
) {
    val uiState = viewModel.uiState.collectAsState()
    val listSize = screens.size
    // Starts at index 0 with the list size, and the Saver restores the index after recreation. The
    // block runs only once, so later changes to screens do not resize the state.
    val carouselState = rememberSaveable(saver = CarouselState.Saver) {
        CarouselState(listSize, 0)
    }
    val onClose: () -> Unit = { viewModel.dismissConsultationStoryCarousel.value = false }
    // screens must not be empty, because index 0 on an empty list throws.
    val currentScreen = screens[carouselState.currentIndexState.intValue]
    // A QuestionScreen page gets the accent background, and every other screen type uses the base
    // background.
    val backgroundColor = if (currentScreen is OnboardingScreen.QuestionScreen) {
        LocalAppColors.current.accent.background
    } else {
        LocalAppColors.current.base.background
    }

    // Keyed on Unit, so add runs once. The onClose captured here is the same instance that
    // onDispose removes, even though a new onClose is built on each recomposition.
    DisposableEffect(Unit) {
        carouselState.backListeners.add(onClose)
        onDispose { carouselState.backListeners.remove(onClose) }
    }
    SliderScreen(
        backgroundColor = backgroundColor,
        sliderState = carouselState,
        onBackPressed = { navigateBack(viewModel, carouselState, currentScreen) }
    ) {
        OnboardingSlidesContent(
            currentScreenType = currentScreen,
            sliderState = carouselState,
            selectedIndex = onFinish,
            viewModel = viewModel,
            snackbarState = uiState,
            openChat = openChat,
            closeScreen = closeScreen,
        )
    }

    DisposableEffect(Unit) {
        carouselState.finishListeners.add(onClose)
        onDispose { carouselState.finishListeners.remove(onClose) }
    }
}
