/*
 * A sealed set of navigation actions; its only case names a lesson and a slide.
 */
package app.lesson

sealed class LessonNavigationAction {

    data class LessonNavigation(
        val lessonId: String,
        val slideId: String,
    ) : LessonNavigationAction()
}
