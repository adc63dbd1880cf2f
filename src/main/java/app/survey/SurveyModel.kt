/*
 * Plain value holder for survey settings; only the three keys, the locale and the goal may be
 * null.
 */
package app.survey

data class SurveyModel(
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
