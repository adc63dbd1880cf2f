/*
 * Binds a recipe image with two optional meal labels and routes taps on the icon to onClick.
 */
package app.article.epoxy

import androidx.core.view.isVisible
import app.epoxy.ViewBindingHolder
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterImageWithHorizontalLabelBinding

@EpoxyModelClass
abstract class RecipeImageEpoxyModelBase : EpoxyModelWithHolder<RecipeImageEpoxyModelBase.RecipeImageViewHolder>() {

    @EpoxyAttribute
    lateinit var imageUrl: String

    @EpoxyAttribute
    lateinit var firstMealLabel: String

    @EpoxyAttribute
    lateinit var secondMealLabel: String

    /**
     * Excluded from the hash, so a changed lambda alone doesn't mark the model as changed.
     */
    @EpoxyAttribute(DoNotHash)
    var onClick: (() -> Unit)? = null

    override fun bind(holder: RecipeImageViewHolder) {
        with(holder.binding) {
            imageView.loadImage(imageUrl)
            firstMealLabelView.apply {
                // A blank label, whether empty or only spaces, hides its view. The text is still
                // assigned.
                isVisible = firstMealLabel.isNotBlank()
                text = this@RecipeImageEpoxyModelBase.firstMealLabel
            }
            secondMealLabelView.apply {
                isVisible = secondMealLabel.isNotBlank()
                text = this@RecipeImageEpoxyModelBase.secondMealLabel
            }

            // ViewClickListener kind 0 reads onClick when the tap happens, so a null onClick makes
            // the tap do nothing.
            iconView.setOnClickListener(ViewClickListener(this@RecipeImageEpoxyModelBase, 0))
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_image_with_horizontal_label

    class RecipeImageViewHolder :
        ViewBindingHolder<VAdapterImageWithHorizontalLabelBinding>(VAdapterImageWithHorizontalLabelBinding::bind)
}
