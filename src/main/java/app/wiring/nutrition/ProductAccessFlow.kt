/*
 * Re-emits lists from the upstream flow but skips empty ones. Upstream is collected again for each
 * collector, so collectors only ever see non-empty lists.
 */
package app.wiring.nutrition

import productaccess.local.ProductAccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductAccessFlow(
    private val upstream: Flow<List<ProductAccess>>
) : Flow<List<ProductAccess>> {

    override suspend fun collect(collector: FlowCollector<List<ProductAccess>>) {
        upstream.collect { products ->
            if (products.isNotEmpty()) {
                collector.emit(products)
            }
        }
    }
}
