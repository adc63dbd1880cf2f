package survey

import app.survey.SurveyModel
import app.survey.usecase.GetSurveyToShowUseCase
import app.survey.usecase.IncreaseSurveyTargetActionCountUseCase

/**
 * Counts the target actions of a survey type and answers which survey of a type is due.
 */
class SurveyManager(
    private val increaseSurveyTargetActionCountUseCase: IncreaseSurveyTargetActionCountUseCase,
    private val getSurveyToShowUseCase: GetSurveyToShowUseCase,
) {
    suspend fun trackEvent(type: String) {
        increaseSurveyTargetActionCountUseCase(IncreaseSurveyTargetActionCountUseCase.Request(type))
    }

    suspend fun getSurvey(type: String): SurveyModel? =
        getSurveyToShowUseCase(GetSurveyToShowUseCase.Request(type))
}
