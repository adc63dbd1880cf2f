package app.quiz

import app.model3.IconRes

/**
 * One answer option of a quiz question group: its system name (what the answers and the quiz
 * result carry), its texts, icon, image, the action it triggers and its meal restrictions.
 */
data class QuizOption(
    val systemName: String,
    val title: LocalizedText,
    val subtitle: LocalizedText,
    val icon: IconRes,
    val action: Action,
    val image: String?,
    val extra: Extra?,
    val isRecommended: Boolean = false,
) {
    enum class Action { UnselectAll, Unknown }
}
