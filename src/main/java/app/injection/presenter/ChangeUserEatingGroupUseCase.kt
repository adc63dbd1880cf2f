/*
 * Takes an eating group id through Params and hands it to the account API's verifyEmail call,
 * completing with Unit.
 */
package app.injection.presenter

import app.provider3.Providers
import data.api.services.AccountApi
import usecase.UseCase

class ChangeUserEatingGroupUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : UseCase<Unit, ChangeUserEatingGroupUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(val eatingGroupId: String)

    override suspend fun execute(params: Params) {
        /**
         * The id string is passed unchanged, and no check is made for blank input.
         */
        userRepository.verifyEmail(params.eatingGroupId)
    }
}
