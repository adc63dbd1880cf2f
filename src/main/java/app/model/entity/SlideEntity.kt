package app.model.entity

import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel

/** One stored slide of a lesson (table slides); content holds the slide's items as parsed JSON. */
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
