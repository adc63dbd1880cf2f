/*
 * Epoxy model for a bubble with an icon, a title and a subtitle given as resource ids; bind
 * resolves each id against the root view's context and sets it on the bound views.
 */
package feedback.bubble

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VFeedbackBubbleBinding

abstract class FeedbackBubbleModel : EpoxyModelWithHolder<FeedbackBubbleModel.FeedbackBubbleHolder>() {

    /**
     * All three ids default to 0, and bind resolves each one, so each must be set to a real
     * resource before binding.
     */
    @DrawableRes
    @EpoxyAttribute
    @JvmField
    var iconResId: Int = 0

    @StringRes
    @EpoxyAttribute
    @JvmField
    var titleResId: Int = 0

    @StringRes
    @EpoxyAttribute
    @JvmField
    var subtitleResId: Int = 0

    override fun getDefaultLayout(): Int = R.layout.v_feedback_bubble

    override fun bind(holder: FeedbackBubbleHolder) {
        with(holder.binding) {
            // The inflated view's context is used so resources resolve with its theme and
            // configuration.
            val context = this.root.context
            imageView.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
            titleText.text = context.getString(titleResId)
            subtitleText.text = context.getString(subtitleResId)
        }
    }

    class FeedbackBubbleHolder : ViewBindingHolder<VFeedbackBubbleBinding>(
        VFeedbackBubbleBinding::bind
    )
}
