/*
 * Shows a lesson error from a message resource id by passing it to showLessonError.
 */
package lesson.viewmodel

internal suspend fun LessonViewModel.showSnackBarError(messageRes: Int) {
    showLessonError(messageRes)
}
