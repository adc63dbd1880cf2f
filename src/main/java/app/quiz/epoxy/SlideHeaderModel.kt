/*
 * Shows a slide header by writing title into the secondaryText view of the quiz_slide_header
 * layout. title is lateinit, so reading it in bind throws if no value was set before the model is
 * bound.
 */
package app.quiz.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSlideHeader1TextBinding

@EpoxyModelClass
abstract class SlideHeaderModel : EpoxyModelWithHolder<SlideHeaderModel.SlideHeaderHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    override fun bind(holder: SlideHeaderHolder) {
        holder.binding.secondaryText.text = title
    }

    override fun getDefaultLayout(): Int {
        return R.layout.quiz_slide_header
    }

    class SlideHeaderHolder : ViewBindingHolder<VAdapterSlideHeader1TextBinding>(VAdapterSlideHeader1TextBinding::bind)
}
