/*
 * Returns AccountApi.isLoggedIn() and maps a null answer to false, so the result is never null.
 */
package app.domain.usecase

import app.provider3.Providers
import data.api.services.AccountApi
import usecase.SuspendUseCase

class IsPremiumUserUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : SuspendUseCase<Boolean>(dispatcherProvider) {

    override suspend fun execute(): Boolean {
        return userRepository.isLoggedIn() ?: false
    }
}
