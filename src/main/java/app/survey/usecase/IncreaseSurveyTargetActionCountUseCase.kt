/*
 * Looks up the survey for the request type and, if one exists, calls measureSize with that type
 * and its surveyId; when no survey is found, nothing happens.
 */
package app.survey.usecase

import app.data.DataSource
import app.provider3.Providers
import usecase.UseCase

class IncreaseSurveyTargetActionCountUseCase(
    dispatcherProvider: Providers,
    private val surveyRepository: DataSource
) : UseCase<Unit, IncreaseSurveyTargetActionCountUseCase.Request>(dispatcherProvider.weightProvider) {

    class Request(
        val type: String
    )

    override suspend fun execute(request: Request) {
        val data = surveyRepository.fetchValue(request.type) ?: return
        surveyRepository.measureSize(request.type, data.surveyId)
    }
}
