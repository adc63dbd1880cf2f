package app.learn2

import quiz2.TextInputType

/** One slide of a lesson: a content slide, or the closing slide that asks for a rating. */
sealed class SlideLayout {

    data class Normal(
        val id: String,
        val bgImageUrl: String?,
        val content: List<TextInputType>,
        val footnotes: TextInputType.Footnotes?,
        val bottomButtons: TextInputType.BottomButtons,
        val alignment: SlidePosition,
    ) : SlideLayout()

    data class Final(
        val id: String,
        val nextLesson: LessonShort?,
        val rating: Int,
        val courseId: String,
        val lessonId: String,
    ) : SlideLayout()

    enum class SlidePosition { Top, Middle, Bottom }
}
