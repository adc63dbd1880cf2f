package app.featurestate

import app.model5.UnitResult
import app.wiring.nutrition.MappedProductAccessFlow

/**
 * Exposes mapped product access as a flow; fetching suspends until reloading finishes.
 */
interface FeatureStateSource {
    fun subscribeProductAccesses(): MappedProductAccessFlow

    suspend fun fetchProductAccesses(): UnitResult
}
