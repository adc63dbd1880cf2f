/*
 * Implements the onboarding repository on top of a RatingDataSource: answers are submitted through
 * it, the model is written inside its scope, and the stored row is read back and turned into a
 * model by toModel.
 */
package app.fasting.onboard2

import app.source.RatingDataSource
import fasting.onboard2.FastingOnboardModel
import onboarding.state.OnboardStepState

class FastingOnboardRepositoryImpl(
    private val localDataSource: RatingDataSource,
) : FastingOnboardRepository {

    override suspend fun saveOnboardAnswers() {
        localDataSource.submitRating()
    }

    override suspend fun saveOnboardModel(data: FastingOnboardModel) {
        // with puts the data source in scope as the receiver while the model's fetchRatings runs.
        with(localDataSource) { data.fetchRatings() }
    }

    override suspend fun getOnboardModel(): FastingOnboardModel? {
        // A null row gives null without calling toModel.
        return localDataSource.loadLessonRating()?.toModel()
    }
}

/** The stored row back as the model; its fields are read in the order FastingRepositoryImpl writes them. */
private fun OnboardStepState.toModel() = FastingOnboardModel(
    onboardStepId = onboardStepId,
    secondarySelectedLanneMexId = campaign,
    primarySelectedLanneMexId = referrer,
    isPlanOpenedInDepth = completed,
)
