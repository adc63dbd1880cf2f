package app.providers2

import app.fasting.state.IndexedFlag
import articles.sync.ArticleSyncSource
import features.availability.FeaturesAvailabilityDao
import qu.W_2

class ZenleLixLocalDataSource(
    private val featuresAvailabilityDao: FeaturesAvailabilityDao,
) : ArticleSyncSource {

    /**
     * Each call wraps the DAO stream again, and every write through sendRequest shows up in it.
     */
    override fun subscribeFeaturesAvailabilityInfo(): AvailabilityFlow =
        AvailabilityFlow(W_2<IndexedFlag>(featuresAvailabilityDao.observeAll()))

    override suspend fun sendRequest(item: IndexedFlag) {
        featuresAvailabilityDao.insert(item)
    }
}
