package app.fasting.onboard2

import app.source.RatingDataSource
import fasting.onboard2.FastingOnboardModel

class FastingOnboardRepositoryImpl(
    private val localDataSource: RatingDataSource,
) : FastingOnboardRepository {

    /**
     * Each method forwards straight to the local data source without transformation.
     */
    override suspend fun saveOnboardAnswers() {
        localDataSource.saveOnboardAnswers()
    }

    override suspend fun saveOnboardModel(data: FastingOnboardModel) {
        localDataSource.saveOnboardModel(data)
    }

    override suspend fun getOnboardModel(): FastingOnboardModel? {
        // A null from the data source yields null rather than an error.
        return localDataSource.loadLessonRating()?.toModel()
    }
}
