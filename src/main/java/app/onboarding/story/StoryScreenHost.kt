package app.onboarding.story

import app.analytics.events2.ConsultationStoriesShownEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import app.rive.runtime.kotlin.core.RiveEvent
import app.fasting.onboarding.CarouselState
import app.fasting.onboarding.OneToOneOnboardingViewModel
import mapping.mapConsultationReason
import app.chat.model.OnboardingScreen
import app.chat.model.SliderDirection
import ui.slider.SliderScreen
import theme.LocalAppColors

@Composable
fun showScreens(
    screens: List<OnboardingScreen>,
    onFinish: Int?,
    viewModel: OneToOneOnboardingViewModel,
    closeScreen: () -> Unit,
    openChat: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val listSize = screens.size
    // The index is restored across recreation by CarouselState.Saver; listSize is read only on
    // first creation, so a changed screens list keeps the old size.
    val carouselState = rememberSaveable(saver = CarouselState.Saver) {
        CarouselState(listSize, 0)
    }
    val onClose: () -> Unit = { viewModel.dismissConsultationStoryCarousel.value = false }
    // Throws if screens is empty, since the saved index starts at 0.
    val currentScreen = screens[carouselState.currentIndexState.intValue]
    val backgroundColor = if (currentScreen is OnboardingScreen.QuestionScreen) {
        LocalAppColors.current.accent.background
    } else {
        LocalAppColors.current.base.background
    }

    // Keyed on Unit so the listener is added once; onDispose removes the same lambda instance,
    // which only works because onClose is captured once per effect.
    DisposableEffect(Unit) {
        carouselState.backListeners.add(onClose)
        onDispose { carouselState.backListeners.remove(onClose) }
    }
    SliderScreen(
        backgroundColor = backgroundColor,
        carouselState = carouselState,
        onAction = {}
    ) {
        OnboardingSlidesContent(
            currentScreen = currentScreen,
            carouselState = carouselState,
            onFinish = onFinish,
            uiState = uiState,
            onRiveEvent = { event: RiveEvent ->
                if (event.name == "animationEnd") {
                    // Only the "animationEnd" Rive event moves the carousel forward; other events
                    // are ignored.
                    carouselState.advance()
                }
            },
            onBackClick = {
                val indexState = carouselState.currentIndexState
                if (indexState.intValue <= 0) {
                    // Going back from the first slide notifies the close listeners
                    for (listener in carouselState.backListeners) {
                        listener()
                    }
                } else {
                    carouselState.currentIndexState.intValue = indexState.intValue - 1
                }
                viewModel.trackNavigation(currentScreen, SliderDirection.BACKWARD)
            },
            onStoryShown = {
                viewModel.analytics.logEvent(
                    ConsultationStoriesShownEvent,
                    mapOf(
                        "storyType" to mapConsultationReason(currentScreen).analyticsName(),
                    )
                )
            },
            onOpenChatClick = openChat,
            closeScreen = closeScreen,
        )
    }

    // Registered after SliderScreen, so finish listeners are in place only once this composition
    // commits, matching the back listener lifecycle.
    DisposableEffect(Unit) {
        carouselState.finishListeners.add(onClose)
        onDispose { carouselState.finishListeners.remove(onClose) }
    }
}
