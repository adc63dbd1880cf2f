/*
 * Epoxy model for one welcome slide: three resource ids set as attributes are resolved against the
 * bound view's context and written into a view-binding holder.
 */
package welcome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.epoxy.ViewBindingHolder
import app.ui2.getDrawableCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterWelcomeSlideBinding

abstract class WelcomeSlideModel : EpoxyModelWithHolder<WelcomeSlideModel.Holder>() {

    /**
     * All three ids default to 0, which is not a valid resource, so each must be set before bind.
     */
    @EpoxyAttribute
    @StringRes
    var title: Int = 0

    @EpoxyAttribute
    @StringRes
    var description: Int = 0

    @EpoxyAttribute
    @DrawableRes
    var image: Int = 0

    override fun bind(holder: Holder) {
        holder.binding.apply {
            val ctx = root.context
            textSecond.text = ctx.getString(title)
            textFirst.text = ctx.getString(description)
            // Qualified with the model name because image inside this apply block would otherwise
            // resolve to the binding's image view.
            this.image.setImageDrawable(ctx.getDrawableCompat(this@WelcomeSlideModel.image))
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_welcome_slide

    class Holder : ViewBindingHolder<VAdapterWelcomeSlideBinding>(VAdapterWelcomeSlideBinding::bind)
}
