/*
 * Looks up a region for a time zone string through the account API's fetchRegion.
 */
package app.injection.presenter

import app.model5.Result
import app.provider3.Providers
import data.api.services.AccountApi
import usecase.UseCase

class GetUserTimeZoneOffsetUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
) : UseCase<Result<out Any>, GetUserTimeZoneOffsetUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(val timeZone: String)

    override suspend fun execute(params: Params): Result<out Any> {
        /**
         * The Result is returned without unwrapping, so the caller handles both success and
         * failure.
         */
        return userRepository.fetchRegion(params.timeZone)
    }
}
