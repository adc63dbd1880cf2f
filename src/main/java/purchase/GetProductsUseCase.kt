package purchase

import app.billing.model.Product
import app.provider3.Providers
import app.result.ResultSource
import usecase.UseCase

/**
 * Use case for getting products by their ids.
 */
class GetProductsUseCase(
    private val productsRepository: ResultSource,
    dispatcherProvider: Providers
) : UseCase<List<Product>, GetProductsUseCase.Params>(dispatcherProvider.trackingProvider) {
    
    /**
     * Ids go straight to the source; order and missing ids depend on fetchProductsByIds.
     */
    override suspend fun execute(parameters: Params): List<Product> {
        return productsRepository.fetchProductsByIds(parameters.productIds)
    }
    
    /**
     * Requires an ArrayList, so callers holding another List type must copy it first.
     */
    class Params(
        val productIds: ArrayList<String>
    )
}
