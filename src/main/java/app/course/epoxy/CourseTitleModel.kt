/*
 * Epoxy row that shows a single title string; bind writes it into the second text view of a
 * two-text layout through the holder's view binding.
 */
package app.course.epoxy

import app.epoxy.ViewBindingHolder
import app.ui.binding.TwoTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass
abstract class CourseTitleModel : EpoxyModelWithHolder<CourseTitleModel.CourseTitleHolder>() {

    /**
     * This is lateinit, so it must be set before bind, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var title: String

    override fun bind(holder: CourseTitleHolder) {
        holder.binding.secondText.text = title
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_course_title

    class CourseTitleHolder : ViewBindingHolder<TwoTextBinding>(TwoTextBinding::bind)
}
