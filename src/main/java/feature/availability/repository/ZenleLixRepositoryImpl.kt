package feature.availability.repository

import availabilitydata.FeatureAvailabilityLocalDataSource
import availabilitydata.FeatureAvailabilityRemoteDataSource
import app.features2.FeaturesAvailabilityInfo
import app.fasting.state.IndexedFlag
import kotlinx.coroutines.flow.Flow

class ZenleLixRepositoryImpl(
    private val remoteDataSource: FeatureAvailabilityRemoteDataSource,
    private val localDataSource: FeatureAvailabilityLocalDataSource
) : ZenleLixRepository {

    override fun observeFeaturesAvailabilityInfo(): Flow<FeaturesAvailabilityInfo> {
        return localDataSource.getSource()
    }

    /**
     * If the remote fetch throws, nothing is saved and the stored flag keeps its previous value.
     */
    override suspend fun fetchFeaturesAvailabilityInfo() {
        val remoteData = remoteDataSource.fetch()
        // The remote flag is stored locally as a single row with id 0.
        localDataSource.save(IndexedFlag(0, remoteData.hasConsultationsFastingTips))
    }
}
