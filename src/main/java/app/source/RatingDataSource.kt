package app.source

import fasting.onboard2.FastingOnboardModel
import onboarding.state.OnboardStepState

/**
 * The stored fasting onboarding state: save the model, load it back, clear it.
 */
interface RatingDataSource {
    suspend fun FastingOnboardModel.fetchRatings()

    suspend fun submitRating()

    suspend fun loadLessonRating(): OnboardStepState?
}
