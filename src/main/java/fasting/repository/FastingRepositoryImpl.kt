/*
 * Persists onboarding step state through the DAO: the model extension upserts a new
 * OnboardStepState, the load method returns the DAO's observed state, and submitting deletes it.
 */
package fasting.repository

import app.fasting5.FastingOnboardDao
import app.source.RatingDataSource
import fasting.onboard2.FastingOnboardModel
import onboarding.state.OnboardStepState

internal class FastingRepositoryImpl(
    private val fastingDao: FastingOnboardDao
) : RatingDataSource {

    override suspend fun FastingOnboardModel.fetchRatings() {

        // The first constructor argument is always 0; the rest come from the receiver model's
        // fields.
        val model =
            OnboardStepState(0, onboardStepId, secondarySelectedLanneMexId ,primarySelectedLanneMexId, isPlanOpenedInDepth)
        fastingDao.upsertOnboard(model)
    }

    override suspend fun loadLessonRating() =
        fastingDao.observeOnboard()
    override suspend fun submitRating() {
        fastingDao.deleteOnboard()
    }
}
