/*
 * Epoxy row model for the achievements info image layout: bind turns imageRes into a drawable
 * through the row's own context and hands it to loadImage on imageView.
 */
package app.achievements2

import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.ViewBindingHolder
import app.ui2.getDrawableCompat
import app.ui2.loadImage
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterAchievementsInfoImageBinding

abstract class AchievementsImageModel : EpoxyModelWithHolder<AchievementsImageModel.ImageHolder>() {

    @JvmField
    var imageRes: Int? = null

    override fun getDefaultLayout() = R.layout.v_adapter_achievements_info_image

    override fun bind(holder: ImageHolder) {
        val binding = holder.binding

        // When imageRes is null or getDrawableCompat returns null, nothing is loaded and imageView
        // keeps its current content.
        imageRes?.let { resId ->
            binding.root.context.getDrawableCompat(resId)?.let {
                binding.imageView.loadImage(it)
            }
        }
    }

    class ImageHolder : ViewBindingHolder<VAdapterAchievementsInfoImageBinding>(VAdapterAchievementsInfoImageBinding::bind)
}
