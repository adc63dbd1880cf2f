/*
 * An Epoxy model that puts a single string into the title view of the slide text layout through a
 * view-binding holder.
 */
package app.quiz.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSlideTextItemBinding

@EpoxyModelClass
abstract class SlideTextModel : EpoxyModelWithHolder<SlideTextModel.SlideTextHolder>() {

    /**
     * Must be set before bind runs; otherwise reading the lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var text: String

    override fun bind(holder: SlideTextHolder) {
        holder.binding.titleText.text = text
    }

    override fun getDefaultLayout(): Int = R.layout.slide_text_binding

    class SlideTextHolder : ViewBindingHolder<VAdapterSlideTextItemBinding>(VAdapterSlideTextItemBinding::bind)
}
