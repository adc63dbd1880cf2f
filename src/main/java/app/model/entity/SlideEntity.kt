/*
 * A stored lesson slide: its lesson, an optional background and content items, where the content
 * sits vertically, and its place in the order.
 */
package app.model.entity

import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel

/** One slide of a lesson (table slides). */
data class SlideEntity(
    val id: String,
    val lessonId: String,
    val bgImageUrl: String?,
    val content: List<SlideItemJsonModel>?,
    val verticalAlignment: SlideAnchor,
    val order: Int,
) {
    enum class SlideAnchor {
        Top,
        Middle,
        Bottom,
    }
}
