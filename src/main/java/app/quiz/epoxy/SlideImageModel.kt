/*
 * Binds an image slide by loading imageUrl into the image view with a fade. A null URL skips
 * loading and leaves the view as it is; SlideImageEpoxyModel clears the image on unbind.
 */
package app.quiz.epoxy

import app.epoxy.ViewBindingHolder
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSlideImageBinding

@EpoxyModelClass
abstract class SlideImageModel : EpoxyModelWithHolder<SlideImageModel.SlideImageHolder>() {

    @EpoxyAttribute
    var imageUrl: String? = null

    override fun bind(holder: SlideImageHolder) {
        imageUrl?.let { holder.binding.imageView.loadImage(it, fade = true) }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.quiz_slide_image
    }

    class SlideImageHolder : ViewBindingHolder<VAdapterSlideImageBinding>(VAdapterSlideImageBinding::bind)
}
