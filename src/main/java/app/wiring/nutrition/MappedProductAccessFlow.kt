/*
 * Wraps a ProductAccessFlow and, for each list it collects, converts entries with toEntitlement,
 * drops those mapping to null and emits the result.
 */
package app.wiring.nutrition

import availability.Entitlement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.productaccess.mapper.toEntitlement

class MappedProductAccessFlow(
    private val upstream: ProductAccessFlow
) : Flow<List<Entitlement>> {

    override suspend fun collect(collector: FlowCollector<List<Entitlement>>) {
        upstream.collect { models ->
            val mapped = models.mapNotNull { model -> model.toEntitlement() }
            collector.emit(mapped)
        }
    }
}
