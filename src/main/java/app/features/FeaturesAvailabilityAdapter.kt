/*
 * Adapts the features availability API to ArticleFetcher, so fetch returns whatever
 * getFeaturesAvailability yields.
 */
package app.features

import app.featuresavailability.api.FeaturesAvailabilityApi
import articles.sync.ArticleFetcher

class FeaturesAvailabilityAdapter(
    private val featuresAvailabilityApi: FeaturesAvailabilityApi
) : ArticleFetcher {
    override suspend fun fetch() = featuresAvailabilityApi.getFeaturesAvailability()
}
