/*
 * An Epoxy model that binds the welcome slide layout: in bind, its three resource-id attributes
 * set the root's background color, the image and the subtitle text. The generated subclass adds
 * chained setters and compares these attributes.
 */
package welcome

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.epoxy.ViewBindingHolder
import app.ui2.getColorCompat
import app.ui2.getDrawableCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterWelcomeSlideBinding

/** One page of the welcome pager: its picture and subtitle over the page's background color. */
abstract class OnboardingItemModel : EpoxyModelWithHolder<OnboardingItemModel.Holder>() {

    /**
     * Marked as an Epoxy attribute, so the generated model's setters, equals and hashCode include
     * it.
     */
    @EpoxyAttribute
    @DrawableRes
    var imageRes: Int = 0

    @EpoxyAttribute
    @StringRes
    var subtitle: Int = 0

    @EpoxyAttribute
    @ColorRes
    var color: Int = 0

    override fun bind(holder: Holder) {
        holder.binding.apply {
            val ctx = root.context
            root.setBackgroundColor(ctx.getColorCompat(color))
            image.setImageDrawable(ctx.getDrawableCompat(imageRes))
            textFirst.setText(subtitle)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_welcome_slide

    /**
     * Builds the slide's view binding from the item view that Epoxy inflates from the default
     * layout.
     */
    class Holder : ViewBindingHolder<VAdapterWelcomeSlideBinding>(VAdapterWelcomeSlideBinding::bind)
}
