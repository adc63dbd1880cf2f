/*
 * Forwards the weight from Params to the account API's updateWeight and completes with Unit.
 */
package app.injection.presenter

import app.provider3.Providers
import com.veltelio.uniwell.domain.models.goal.GoalType
import data.api.services.AccountApi
import usecase.UseCase

class UpdateUserGoalUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : UseCase<Unit, UpdateUserGoalUseCase.Params>(dispatcherProvider.weightProvider) {

    /**
     * Because Params is a data class, two Params with equal goalType and weight compare equal and
     * hash alike.
     */
    data class Params(val goalType: GoalType, val weight: Float)

    override suspend fun execute(params: Params) {
        userRepository.updateWeight(params.weight)
    }
}
