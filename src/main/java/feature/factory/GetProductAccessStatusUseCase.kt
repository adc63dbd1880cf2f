package feature.factory

import app.wiring.nutrition.ProductAccessRepositoryImpl
import app.provider3.Providers
import usecase.SuspendUseCase

class GetProductAccessStatusUseCase(
    dispatcherProvider: Providers,
    private val productAccessRepository: ProductAccessRepositoryImpl
) : SuspendUseCase<Any?>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Any? {
        // Returns the repository result unchanged, typed only as Any?.
        return productAccessRepository.getProductAccesses()
    }
}
