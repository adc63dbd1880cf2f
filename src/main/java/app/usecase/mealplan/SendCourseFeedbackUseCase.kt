/*
 * Sends feedback for a course by passing the course id and the feedback fields to the repository's
 * uploadAttachment, returning nothing.
 */
package app.usecase.mealplan

import app.model2.OptionalFields
import app.provider3.Providers
import app.domain.repository.MealPlanRepository
import javax.inject.Inject
import usecase.UseCase

class SendCourseFeedbackUseCase @Inject constructor(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) :
    UseCase<Unit, SendCourseFeedbackUseCase.SendCourseFeedbackParams>(dispatcherProvider.weightProvider) {

    class SendCourseFeedbackParams(val courseId: String, val feedback: OptionalFields)

    /**
     * Any exception from the repository call propagates to the caller unchanged.
     */
    suspend override fun execute(parameters: SendCourseFeedbackParams) {
        mealPlanRepository.uploadAttachment(parameters.courseId, parameters.feedback)
    }

}
