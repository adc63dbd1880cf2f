/*
 * Local feature-availability source backed by FeaturesAvailabilityDao. sendRequest inserts the
 * given IndexedFlag. Each read of source builds a new flow that observes all stored rows and emits
 * only the first row, skipping any emission whose list is empty.
 */
package app.providers2

import app.fasting.state.IndexedFlag
import articles.sync.ArticleSyncSource
import features.availability.FeaturesAvailabilityDao
import kotlinx.coroutines.flow.mapNotNull

class FeaturesAvailabilityLocalDataSource(
    private val featuresAvailabilityDao: FeaturesAvailabilityDao,
) : ArticleSyncSource {

    override val source: AvailabilityFlow
        get() = AvailabilityFlow(featuresAvailabilityDao.observeAll().mapNotNull { it.firstOrNull() })

    override suspend fun sendRequest(item: IndexedFlag) {
        featuresAvailabilityDao.insert(item)
    }
}
