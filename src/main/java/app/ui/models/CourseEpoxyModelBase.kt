/*
 * Binds one course or challenge card: its image, a title built from formatted chunks or from a
 * plain string, the first description group, a type label with its colour, and an optional delete
 * icon. A click on the whole card goes through ImageClickListener, which hands the image view to
 * onImageClick. A click on the delete icon goes through ActionClickListener2 kind 0 to
 * onDeleteClick. CourseItemHolder supplies the view binding.
 */
package app.ui.models

import android.widget.ImageView
import androidx.core.view.isVisible
import app.epoxy.ViewBindingHolder
import app.search.ContentType
import app.search.FormattedText
import app.text.ChunkFormatter
import app.ui.binding.ShapeableImageBinding
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass(layout = R.layout.item_card_image_text_horizontal)
abstract class CourseEpoxyModelBase : EpoxyModelWithHolder<CourseEpoxyModelBase.CourseItemHolder>() {
    @EpoxyAttribute
    lateinit var courseId: String

    @EpoxyAttribute
    var imageLink: String? = null

    @EpoxyAttribute
    lateinit var titleItems: List<FormattedText>

    @EpoxyAttribute
    var titleStr: String? = null

    @EpoxyAttribute
    var contentType: ContentType? = null

    @EpoxyAttribute
    lateinit var descriptionItems: List<List<FormattedText>>

    @EpoxyAttribute
    var showDeleteCourseButton: Boolean = false

    @EpoxyAttribute
    var spanHelper: ChunkFormatter? = null

    @EpoxyAttribute
    var onImageClick: ((ImageView) -> Unit)? = null

    @EpoxyAttribute
    var onDeleteClick: (() -> Unit)? = null

    final override fun bind(holder: CourseItemHolder) {
        val binding = holder.binding
        binding.root.setOnClickListener(ImageClickListener(this@CourseEpoxyModelBase, binding))
        // A per-course transition name lets a shared-element transition find this image; for
        // example, id "42" gives "course_42".
        binding.shapeImage.transitionName = "course_$courseId"
        val url = imageLink
        // With a null link no load is started, and the view is cleared of any previous image.
        if (url != null) {
            binding.shapeImage.loadImage(url)
        } else {
            binding.shapeImage.setImageDrawable(null)
        }
        // The title shows when either source has content, and chunk items win over titleStr. If
        // items are present but spanHelper is null, the text is set to null while the view stays
        // visible.
        binding.firstText.isVisible = titleItems.isNotEmpty() || titleStr != null
        binding.firstText.text =
            if (titleItems.isNotEmpty()) {
                spanHelper?.buildChunks(titleItems, true)
            } else {
                titleStr
            }
        // Only the first description group is shown. An empty outer list yields no parts, which
        // hides the view and avoids indexing into an empty list.
        val descriptionParts = if (descriptionItems.isNotEmpty()) descriptionItems[0] else emptyList()
        binding.titleText.isVisible = descriptionParts.isNotEmpty()
        binding.titleText.text = spanHelper?.buildChunks(descriptionParts, false)

        // Any contentType other than Challenge, null included, gets the course label and the
        // primary colour.
        binding.secondText.text = binding.secondText.context.getString(
            if (contentType == ContentType.Challenge) R.string.challenge else R.string.course,
        )
        binding.secondText.setTextColor(
            binding.secondText.context.getColor(
                if (contentType == ContentType.Challenge) R.color.secondary_character else R.color.primary,
            ),
        )
        binding.iconImage.isVisible = showDeleteCourseButton
        // The listener is attached whether or not the icon is visible.
        binding.iconImage.setOnClickListener(ActionClickListener2(this@CourseEpoxyModelBase, 0))
    }

    final override fun getDefaultLayout(): Int = R.layout.item_card_image_text_horizontal

    class CourseItemHolder : ViewBindingHolder<ShapeableImageBinding>(ShapeableImageBinding::bind)
}
