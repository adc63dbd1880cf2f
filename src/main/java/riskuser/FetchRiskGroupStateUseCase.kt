/*
 * Copies the account flag from AccountApi into the high-risk analytics user property.
 */
package riskuser

import app.provider3.Providers
import analytics3.UserProperty
import analytics.Analytics
import data.api.services.AccountApi
import usecase.SuspendUseCase

class FetchRiskGroupStateUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val analytics: Analytics
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        // If this fetch throws, execute stops here and the analytics property is left unchanged.
        val account = userRepository.fetchAccountInfo()
        analytics.setUserProperty(UserProperty.IsHighRiskUserProperty, account)
    }
}
