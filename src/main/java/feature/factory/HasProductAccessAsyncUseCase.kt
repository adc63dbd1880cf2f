/*
 * Answers whether consultations access is present by calling HasProductAccessUseCase with the
 * Consultations access type fixed; the result is whatever that use case's invoke returns, which
 * may be null.
 */
package feature.factory

import availability.Entitlement
import app.provider3.Providers
import usecase.SuspendUseCase

class HasProductAccessAsyncUseCase(
    private val hasProductAccessUseCase: HasProductAccessUseCase,
    dispatcherProvider: Providers
) : SuspendUseCase<Boolean?>(dispatcherProvider) {

    override suspend fun execute(): Boolean? {
        val params = HasProductAccessUseCase.HasProductAccessParams(
            accessType = Entitlement.AccessType.Consultations
        )
        return hasProductAccessUseCase.invoke(params)
    }
}
