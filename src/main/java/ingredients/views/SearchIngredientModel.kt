/*
 * Binds one search-result row from the public fields a controller sets before bind: an image, a
 * title, an underline and a click target. Bind sets each part again every time, including the
 * fallbacks for an empty imageUrl and a null onClick, so a recycled row does not keep its previous
 * model's image or listener.
 */
package ingredients.views

import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.binding.AspectImageBinding
import app.ui.util2.setThrottledClickListener
import app.ui2.getDrawableCompat
import app.ui2.loadImage
import app.ui2.setUiText
import android.view.View
import androidx.core.view.isGone
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

public abstract class SearchIngredientModel : EpoxyModelWithHolder<SearchIngredientModel.Holder>() {

    public var onClick: ((View) -> Unit)? = null

    public var title: UiText.Simple = UiText.Simple()
    public var imageUrl: String = ""
    public val showUnderline: Boolean = true

    final override fun getDefaultLayout(): Int = R.layout.aspect_image

    final override fun bind(holder: Holder) {
        with(holder.binding) {
            // Zeroes only the left and right padding and keeps the layout's top and bottom values.
            with(root) { setPadding(0, paddingTop, 0, paddingBottom) }

            // An empty imageUrl, the default, shows the placeholder instead of loading.
            if (imageUrl.isNotEmpty()) {
                imageView.loadImage(imageUrl)
            } else {
                // Placeholder image when no URL is set
                imageView.setImageDrawable(root.context.getDrawableCompat(R.drawable.img_ingredient_placeholder))
            }

            titleView.setUiText(title)

            // showUnderline is a val fixed at true, so the underline is always shown.
            underlineView.isGone = showUnderline.not()

            // With no listener, any listener set earlier on a recycled view is cleared.
            onClick.let { listener ->
                if (listener != null) {
                    searchIngredientRootContainer.setThrottledClickListener(listener)
                } else {
                    searchIngredientRootContainer.setOnClickListener(null)
                }
            }
        }
    }

    public class Holder : ViewBindingHolder<AspectImageBinding>(AspectImageBinding::bind)
}
