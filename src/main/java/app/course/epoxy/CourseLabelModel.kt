/*
 * Epoxy row that labels a course entry. One flag shows or hides a completed badge, and another
 * picks the subtitle from two string resources.
 */
package app.course.epoxy

import androidx.core.view.isVisible
import app.epoxy.ViewBindingHolder
import app.ui.binding.LinearTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass
abstract class CourseLabelModel : EpoxyModelWithHolder<CourseLabelModel.CourseLabelHolder>() {

    @EpoxyAttribute
    @JvmField
    var completed: Boolean = false

    /**
     * When true the subtitle reads R.string.tip, otherwise R.string.lesson.
     */
    @EpoxyAttribute
    @JvmField
    var alternate: Boolean = false

    override fun bind(holder: CourseLabelHolder) {
        with(holder.binding) {
            // A false value hides the label as GONE. Both views are assigned on every bind, so a
            // recycled row never keeps the previous row's state.
            completedLabel.isVisible = completed
            subtitleText.text = root.context.getString(if (alternate) R.string.tip else R.string.lesson)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_course_label

    class CourseLabelHolder : ViewBindingHolder<LinearTextBinding>(LinearTextBinding::bind)
}
