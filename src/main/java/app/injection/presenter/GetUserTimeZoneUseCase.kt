/*
 * Returns the String from the account API's fetchSession call. The use case takes no parameters
 * and does not transform the value.
 */
package app.injection.presenter

import app.provider3.Providers
import data.api.services.AccountApi
import usecase.SuspendUseCase

class GetUserTimeZoneUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
) : SuspendUseCase<String>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): String {
        return userRepository.fetchSession()
    }
}
