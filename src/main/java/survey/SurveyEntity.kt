/*
 * Holds one survey's configuration: identifiers, enabled flag, day and count, plus nullable text
 * keys, locale and goal.
 */
package survey

data class SurveyEntity constructor(
    val type: String,
    val enabled: Boolean,
    val titleKey: String?,
    val bodyKey: String?,
    val buttonTextKey: String?,
    val surveyId: String,
    val locale: String?,
    val day: Int,
    val count: Int,
    val goal: String?
)
