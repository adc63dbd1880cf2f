/*
 * Contract for feature availability: observe the stored info as a flow, or refresh it by fetching.
 */
package feature.availability.repository

import app.features2.FeaturesAvailabilityInfo
import kotlinx.coroutines.flow.Flow

interface FeaturesAvailabilityRepository {

    fun observeFeaturesAvailabilityInfo(): Flow<FeaturesAvailabilityInfo>

    suspend fun fetchFeaturesAvailabilityInfo()
}
