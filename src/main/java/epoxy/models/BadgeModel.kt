/*
 * Binds one badge cell: image, title, progress bar colors and value, dimming, and a click that
 * reports only completed badges. The fields are plain vars set before binding, and BadgeEpoxyModel
 * supplies equality, hashing and holder creation.
 */
package epoxy.models

import androidx.core.content.res.ResourcesCompat
import app.epoxy.ViewBindingHolder
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterBadgeBinding

abstract class BadgeModel : EpoxyModelWithHolder<BadgeModel.BadgeHolder>() {
    override fun getDefaultLayout() = R.layout.progress_item

    var onBadgeClick: ((badgeId: String) -> Unit)? = null

    var badgeId: String = ""
    var name: String = ""
    var imageUrl: String = ""
    var completed: Boolean = false
    var progress: Float = 0.0F
    /**
     * -1 means no color resource was given, so bind leaves the bar's current color. Any other
     * value is a color resource id resolved in bind.
     */
    var progressColor: Int = -1
    var progressBgColor: Int = -1

    class BadgeHolder : ViewBindingHolder<VAdapterBadgeBinding>(VAdapterBadgeBinding::bind)

    override fun bind(holder: BadgeHolder): Unit = with(holder.binding) {
        val context = root.context
        /**
         * Badges that are neither completed nor started are dimmed to 0.4; progress of 0.1, for
         * example, is enough for full opacity.
         */
        val alpha = if (completed || progress > 0) 1.0f else 0.4f

        if (progressColor != -1) {
            progressView.progressColor = ResourcesCompat.getColor(context.resources, progressColor, null)
        }

        if (progressBgColor != -1) {
            progressView.progressBgColor = ResourcesCompat.getColor(context.resources, progressBgColor, null)
        }

        badgeImageView.loadImage(imageUrl)
        titleText.text = name

        /**
         * The root is always reset to fully opaque; dimming applies only to the image and the
         * title.
         */
        root.alpha = 1.0f
        badgeImageView.alpha = alpha
        titleText.alpha = alpha

        root.setOnClickListener {
            // Clicks on badges that aren't completed are ignored, so onBadgeClick only ever
            // receives ids of completed badges.
            if (completed) {
                onBadgeClick?.invoke(badgeId)
            }
        }
        progressView.animateProgress(progress, false)
    }
}
