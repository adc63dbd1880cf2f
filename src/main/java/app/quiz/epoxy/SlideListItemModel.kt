/*
 * Shows one bullet line of a slide: the text goes into labelText, and iconType picks the bullet
 * drawable, which is resolved through the row's context. Both text and iconType are lateinit and
 * must be set before the model is bound, or bind throws on reading them.
 */
package app.quiz.epoxy

import app.epoxy.ViewBindingHolder
import app.ui2.getDrawableCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSlideListItemBinding
import quiz2.Bullets.BulletType

@EpoxyModelClass
abstract class SlideListItemModel : EpoxyModelWithHolder<SlideListItemModel.SlideListItemHolder>() {

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    lateinit var iconType: BulletType

    override fun bind(holder: SlideListItemHolder) {
        holder.binding.apply {
            labelText.text = text
            val context = root.context
            // Cross, Check and Default each map to a fixed drawable resource. Because this when is
            // an expression, it must cover every BulletType value, so a new bullet type needs an
            // entry here.
            val iconRes = when (iconType) {
                BulletType.Cross -> R.drawable.ic_quiz_info_red_cross_small
                BulletType.Check -> R.drawable.ic_quiz_info_green_check_small
                BulletType.Default -> R.drawable.ic_quiz_info_orange_dot
                // Unknown maps to resource id 0, which is passed to getDrawableCompat
                // instead of a real drawable.
                BulletType.Unknown -> 0
            }
            iconImage.setImageDrawable(context.getDrawableCompat(iconRes))
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.quiz_slide_list_item
    }

    class SlideListItemHolder : ViewBindingHolder<VAdapterSlideListItemBinding>(VAdapterSlideListItemBinding::bind)
}
