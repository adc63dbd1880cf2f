/*
 * Shows a slide header item by writing title into the binding's root view, which holds the text
 * itself. title is lateinit, so it must be set before the model is bound, or bind throws.
 */
package app.quiz.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSlideHeaderItemBinding

@EpoxyModelClass
abstract class SlideHeaderItemModel : EpoxyModelWithHolder<SlideHeaderItemModel.SlideHeaderItemHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    override fun bind(holder: SlideHeaderItemHolder) {
        holder.binding.root.text = title
    }

    override fun getDefaultLayout(): Int {
        return R.layout.quiz_slide_header_item
    }

    class SlideHeaderItemHolder : ViewBindingHolder<VAdapterSlideHeaderItemBinding>(VAdapterSlideHeaderItemBinding::bind)
}
