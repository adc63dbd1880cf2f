/*
 * Pairs one Lesson with the SlideLayout list that belongs to it.
 */
package app.learn2

data class LessonDetails(
    val lesson: Lesson,
    val slides: List<SlideLayout>,
)
