/*
 * Passes the UnitSystem from Params to the account API's setUnitSystem and completes with Unit
 * once that suspend call returns.
 */
package app.injection.presenter

import app.units2.UnitSystem
import app.provider3.Providers
import data.api.services.AccountApi
import usecase.UseCase

class SetUnitSystemUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : UseCase<Unit, SetUnitSystemUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(val unitSystem: UnitSystem)

    override suspend fun execute(params: Params) {
        userRepository.setUnitSystem(params.unitSystem)
    }

}
