/*
 * Returns the TermsInfo produced by the account API's logout call; execute takes no input and adds
 * nothing to that result.
 */
package app.injection.presenter

import app.model4.TermsInfo
import app.provider3.Providers
import usecase.SuspendUseCase
import data.api.services.AccountApi

class GetUserInfoUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : SuspendUseCase<TermsInfo>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(): TermsInfo {
        return userRepository.logout()
    }
}
