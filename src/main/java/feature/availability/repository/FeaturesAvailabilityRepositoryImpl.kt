/*
 * Exposes the local source's flow as feature availability and refreshes it from the remote source.
 * Only the consultations fasting tips flag from the remote data is stored.
 */
package feature.availability.repository

import articles.sync.ArticleFetcher
import articles.sync.ArticleSyncSource
import app.features2.FeaturesAvailabilityInfo
import app.fasting.state.IndexedFlag
import kotlinx.coroutines.flow.Flow

class FeaturesAvailabilityRepositoryImpl(
    private val remoteDataSource: ArticleFetcher,
    private val localDataSource: ArticleSyncSource
) : FeaturesAvailabilityRepository {

    override fun observeFeaturesAvailabilityInfo(): Flow<FeaturesAvailabilityInfo> {
        return localDataSource.source
    }

    override suspend fun fetchFeaturesAvailabilityInfo() {
        // If the remote fetch throws, nothing is written locally and the exception reaches the
        // caller.
        val remoteData = remoteDataSource.fetch()
        // The remote flag is stored locally as a single row with id 0.
        localDataSource.sendRequest(IndexedFlag(0, remoteData.hasConsultationsFastingTips))
    }
}
