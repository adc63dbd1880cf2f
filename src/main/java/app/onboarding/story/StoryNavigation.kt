package app.onboarding.story

import app.analytics.events2.ConsultationStoriesShown
import app.chat.model.OnboardingScreen
import app.chat.model.SliderDirection
import app.fasting.onboarding.CarouselState
import app.fasting.onboarding.OneToOneOnboardingViewModel
import consultation.mapping.mapConsultationReason

/**
 * Back from a story slide: the first slide notifies the carousel's back listeners, any other
 * moves to the previous slide, whose animation is then played again.
 */
fun navigateBack(viewModel: OneToOneOnboardingViewModel, carouselState: CarouselState, screen: OnboardingScreen) {
    val indexState = carouselState.currentIndexState
    if (indexState.intValue <= 0) {
        carouselState.backListeners.toList().forEach { it() }
    } else {
        indexState.intValue -= 1
        viewModel.uiState.value = true
    }
    viewModel.trackNavigation(screen, SliderDirection.BACKWARD)
}

/** Reports a story slide as shown. */
fun OneToOneOnboardingViewModel.trackStoryViewed(screen: OnboardingScreen) = analytics.logEvent(
    ConsultationStoriesShown,
    mapOf("storyType" to screen.mapConsultationReason().value),
)
