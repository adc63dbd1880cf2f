/*
 * Returns the survey for the request type only when it is enabled, its goal and locale match,
 * enough days have passed since the stored creation date, and its action count is reached;
 * otherwise it returns null. A survey that passes all of these is then checked with isAvailable,
 * stored and returned.
 */
package app.survey.usecase

import app.data.DataSource
import app.preferences.AppPreferences
import app.provider3.Providers
import app.survey.SurveyModel
import java.time.LocalDate
import usecase.UseCase

class GetSurveyToShowUseCase(
    dispatcherProvider: Providers,
    private val surveyRepository: DataSource,
    private val settingsRepository: AppPreferences
) : UseCase<SurveyModel?, GetSurveyToShowUseCase.Request>(dispatcherProvider.weightProvider) {
    
    class Request(
        val type: String,
    ) {
        val subtype: String? = null
    }

    override suspend fun execute(request: Request): SurveyModel? {
        val survey = surveyRepository.fetchValue(request.type) ?: return null 
        
        if(!survey.enabled) return null
        
        // Check Subtype
        if (!survey.goal.isNullOrBlank() && survey.goal != request.subtype) return null

        if(!survey.locale.isNullOrBlank() && survey.locale != settingsRepository.getSettingsModel().languageCode) return null
        
        if(!checkDateCondition(survey.day)) return null 

        if (!checkTargetActionCount(survey)) return null

        val alreadyShown = surveyRepository.isAvailable(survey.type, survey.surveyId)
        if (alreadyShown) return null

        // Store runs only after every check passes, so rejected surveys are not recorded.
        surveyRepository.store(survey.type, survey.surveyId)

        return survey
    }
    
    // Passes once the given number of days has elapsed since the stored creation date
    private suspend fun checkDateCondition(days: Int): Boolean {
        // Example: days = 3 on the 10th gives the 7th, so a creation date on or before the 7th
        // passes, as does a missing one through LocalDate.MIN.
        val daysAgo = LocalDate.now().minusDays(days.toLong())
        val createdAt = settingsRepository.getCreatedAt()?.toLocalDate() ?: LocalDate.MIN
        
        if (daysAgo >= createdAt) {
            return true
        }
        return false
    }
    
    private suspend fun checkTargetActionCount(survey: SurveyModel): Boolean {
        val currentCount = with(surveyRepository) {
            countItems(survey.type, survey.surveyId)
        }

        val shownSize = with(surveyRepository) {
            listKeys(survey.type, survey.surveyId).size
        }

        // Either count reaching survey.count passes: with count 3, two items but three keys still
        // passes.
        return if (currentCount >= survey.count || shownSize >= survey.count) {
            true // Condition passed
        } else {
            false // Condition failed
        }
    }
}
