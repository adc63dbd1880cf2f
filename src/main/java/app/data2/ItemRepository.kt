package app.data2

import app.flow.Flow2
import app.products.ProductAccess
import app.wiring.nutrition.FetchProductAccessesContinuation
import app.wiring.nutrition.GetProductAccessesContinuation

/**
 * Contract for loading, saving and removing product accesses; results come back as untyped values
 * through the continuation arguments.
 */
interface ItemRepository {

    fun observeItems(): Flow2<List<ProductAccess>>

    fun loadItem(request: GetProductAccessesContinuation): Any?

    fun saveItems(
        items: List<*>,
        continuation: FetchProductAccessesContinuation,
    ): Any?

    fun removeItems(
        items: List<*>,
        continuation: FetchProductAccessesContinuation,
    ): Any?
}
