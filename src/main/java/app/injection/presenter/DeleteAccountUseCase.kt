/*
 * Deletes the current account by calling deleteAccount on the account API; execute takes no input
 * and returns Unit.
 */
package app.injection.presenter

import app.provider3.Providers
import usecase.SuspendUseCase
import data.api.services.AccountApi

class DeleteAccountUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : SuspendUseCase<Unit>(
    dispatcherProvider.weightProvider
) {

    override suspend fun execute() {
        userRepository.deleteAccount()
    }

}
