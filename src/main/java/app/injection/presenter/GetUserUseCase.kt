/*
 * Returns the UserProfile obtained from the account API's fetchPermissions call unchanged; execute
 * takes no input and wraps nothing around it.
 */
package app.injection.presenter

import app.model4.UserProfile
import app.provider3.Providers
import usecase.SuspendUseCase
import data.api.services.AccountApi

class GetUserUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : SuspendUseCase<UserProfile>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(): UserProfile {
        return userRepository.fetchPermissions()
    }
}
