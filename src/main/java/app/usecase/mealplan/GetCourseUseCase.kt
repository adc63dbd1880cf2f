/*
 * Exposes a course's meal details as a flow by passing the course id to the repository; the base
 * class is given the provider's weightProvider and invokes execute with GetCourseParams.
 */
package app.usecase.mealplan

import app.provider3.Providers
import app.domain.repository.MealPlanRepository
import app.meal.QuariRixDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase2

class GetCourseUseCase @Inject constructor(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) :
    FlowUseCase2<GetCourseUseCase.GetCourseParams, QuariRixDetails?>(dispatcherProvider.weightProvider) {

    class GetCourseParams(val courseId: String)

    /**
     * Returns the repository flow unchanged, so every value it emits, null included, reaches the
     * collector.
     */
    override fun execute(params: GetCourseParams): Flow<QuariRixDetails?> {
        return mealPlanRepository.getMealDetails(params.courseId)
    }

}
