/*
 * Epoxy model that shows one remote image, loading url into the image view on bind and clearing
 * the view on unbind.
 */
package app.article.epoxy

import app.epoxy.ViewBindingHolder
import app.ui2.clearImage
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterImageBinding

@EpoxyModelClass
abstract class ImageModel : EpoxyModelWithHolder<ImageModel.ImageHolder>() {

    @EpoxyAttribute
    var url: String = ""

    override fun bind(holder: ImageHolder) {
        holder.binding.imageView.loadImage(url)
    }

    override fun unbind(holder: ImageHolder) {
        // Clearing on unbind keeps a recycled holder from still showing this model's image.
        holder.binding.imageView.clearImage()
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_image

    class ImageHolder : ViewBindingHolder<VAdapterImageBinding>(VAdapterImageBinding::bind)
}
