/*
 * Turns a from/to date pair into the flow from the repository's getHistoryRange, typed Any? so
 * collectors must check what each emission is.
 */
package app.usecases.mealplan

import app.provider3.Providers
import app.usecases.base.ParameterizedFlowUseCase
import app.domain.repository.MealPlanRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

class GetMealPlanRangeUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : ParameterizedFlowUseCase<GetMealPlanRangeUseCase.GetMealPlanRangeParams, Any?>(dispatcherProvider) {

    class GetMealPlanRangeParams(
        val fromDate: LocalDate,
        val toDate: LocalDate
    )

    /**
     * Both dates pass straight through; nothing here checks that fromDate is not after toDate.
     */
    override fun execute(params: GetMealPlanRangeParams): Flow<Any?> =
        mealPlanRepository.getHistoryRange(params.fromDate, params.toDate)
}
