package articles.sync

import com.veltelio.uniwell.feature.availability.um.api.api.model.FeaturesAvailabilityApiModel

interface ArticleFetcher {
    /**
     * Suspends until one fetch attempt finishes and returns what the server sent.
     */
    suspend fun fetch(): FeaturesAvailabilityApiModel
}
