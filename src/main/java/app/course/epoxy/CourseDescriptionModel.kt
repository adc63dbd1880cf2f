/*
 * Epoxy row that shows one description string in a text-pair layout; bind copies the attribute
 * into the layout's subtitle text view through the holder's view binding.
 */
package app.course.epoxy

import app.epoxy.ViewBindingHolder
import app.ui.binding.TextPairBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass
abstract class CourseDescriptionModel : EpoxyModelWithHolder<CourseDescriptionModel.CourseDescriptionHolder>() {

    /**
     * This is lateinit, so it must be set before bind runs, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var description: String

    override fun bind(holder: CourseDescriptionHolder) {
        holder.binding.subtitleText.text = description
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_course_description

    class CourseDescriptionHolder : ViewBindingHolder<TextPairBinding>(TextPairBinding::bind)
}
