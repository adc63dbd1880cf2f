package app.source

import app.units2.UnitSystem
import app.fasting.onboard2.OnboardModelContinuation
import fasting.onboard2.FastingOnboardModel

interface RatingDataSource {
    fun fetchRatings(param: FastingOnboardModel): Any

    suspend fun submitRating(param: UnitSystem): Any

    /**
     * Each method returns Any, so callers must cast the result themselves.
     */
    fun loadLessonRating(param: OnboardModelContinuation): Any
}
