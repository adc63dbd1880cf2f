/*
 * Diary progress bars, each paired with the string sent to analytics.
 */
package diaryevents

enum class DiaryProgressPlace(val analyticsValue: String) {

    CALORIES("calories"),
    CARBS("carbs"),
    FATS("fats"),
    PROTEINS("proteins")
}
