/*
 * Describes one swap-group row: a clickable image, a title, two optional meal labels and a
 * cooking-time label. bind writes every view from the attributes, and SwapGroupItemEpoxyModel_
 * builds on this class with equality, hashing, setters and unbind.
 */
package app.mealplan.epoxy

import android.widget.ImageView
import androidx.core.view.isVisible
import app.epoxy.ViewBindingHolder
import app.ui.util2.setThrottledClickListener
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapGroupItemBinding

@EpoxyModelClass
abstract class SwapGroupItemModel : EpoxyModelWithHolder<SwapGroupItemModel.SwapGroupItemHolder>() {

    @EpoxyAttribute
    var itemId: String = ""

    @EpoxyAttribute
    var imageUrl: String = ""

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var firstMealLabel: String = ""

    @EpoxyAttribute
    var secondMealLabel: String = ""

    @EpoxyAttribute
    var cookingTime: Int = 0

    /**
     * Kept out of the hash and of toString, so only whether it is set counts toward equality.
     */
    @EpoxyAttribute(
        EpoxyAttribute.Option.DoNotHash,
        EpoxyAttribute.Option.DoNotUseInToString
    )
    var onImageClick: ((ImageView) -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.v_adapter_swap_group_item

    override fun bind(holder: SwapGroupItemHolder) {
        val binding = holder.binding

        binding.imageView.let { image ->
            image.transitionName = itemId
            image.loadImage(imageUrl, fade = true)
            image.setThrottledClickListener {
                // The click hands back binding.imageView, the same view whose transition name was
                // just set.
                onImageClick?.invoke(binding.imageView)
            }
        }
        binding.text1.text = title

        binding.firstMealLabelView.let { textView ->
            textView.isVisible = firstMealLabel.isNotBlank()
            textView.text = firstMealLabel
        }

        binding.secondMealLabelView.let { textView ->
            textView.isVisible = secondMealLabel.isNotBlank()
            textView.text = secondMealLabel
        }

        binding.timeLabel.setCookingTime(cookingTime)
    }

    class SwapGroupItemHolder : ViewBindingHolder<VAdapterSwapGroupItemBinding>(VAdapterSwapGroupItemBinding::bind)

}
