/*
 * Takes no input and calls the account API's fetchInvites, ignoring whatever it returns and
 * completing with Unit.
 */
package app.injection.presenter

import app.provider3.Providers
import data.api.services.AccountApi
import usecase.SuspendUseCase

class UpdateProfileUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        userRepository.fetchInvites()
    }
}
