package app.course.epoxy

import app.epoxy.ViewBindingHolder
import app.ui.actions.ViewActionThunk
import app.ui.binding.ShapeImageBinding
import app.ui2.clearImage
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

/**
 * Lesson row with optional image, two texts and a check or play icon.
 */
@EpoxyModelClass
abstract class LessonModel : EpoxyModelWithHolder<LessonModel.LessonHolder>() {

    @EpoxyAttribute
    @JvmField
    var imageUrl: String? = null

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var subtitle: String

    @EpoxyAttribute
    @JvmField
    var completed: Boolean = false

    /**
     * Left out of the hash so a new lambda instance alone does not mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onClickAction: ViewActionThunk? = null

    override fun bind(holder: LessonHolder) {
        with(holder.binding) {
            // A new listener on each bind makes the click reach this model's current action.
            root.setOnClickListener(ClickDispatcher(this@LessonModel, type = 0))
            // With a null URL the image view is cleared, so a recycled row does not keep an earlier
            // image.
            imageUrl?.let { imageUrl ->
                image.loadImage(imageUrl)
            }
            if (imageUrl == null) image.clearImage()
            // Title goes into subtitleText and subtitle into titleText, as the layout's view names
            // are swapped.
            subtitleText.text = title
            titleText.text = subtitle
            // Both branches set every alpha and the icon so recycled rows never keep the other
            // state; completed rows draw at half opacity.
            if (completed) {
                icon.setImageResource(R.drawable.ic_check_circle)
                image.alpha = 0.5f
                subtitleText.alpha = 0.5f
                titleText.alpha = 0.5f
            } else {
                image.alpha = 1f
                subtitleText.alpha = 1f
                titleText.alpha = 1f
                icon.setImageResource(R.drawable.ic_play)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_course_lesson

    class LessonHolder : ViewBindingHolder<ShapeImageBinding>(ShapeImageBinding::bind)
}
