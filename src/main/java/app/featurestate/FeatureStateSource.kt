package app.featurestate

import app.wiring.nutrition.MappedProductAccessFlow

/**
 * Exposes mapped product access as a flow; refresh suspends until reloading finishes.
 */
interface FeatureStateSource {
    fun observe(): MappedProductAccessFlow

    suspend fun refresh()
}
