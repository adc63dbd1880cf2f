/*
 * Base model for one search result card. bind sets the padding from dimension resources, loads the
 * image and sends image taps to an optional ReadWriteLambda. It then fills in the title, two
 * optional meal labels and the cooking time. The properties are plain fields, and the
 * SwapSearchResultItemEpoxyModel_ subclass gives the lateinit strings defaults and defines
 * equality over them.
 */
package ui.swap.search

import android.view.View
import androidx.core.view.isVisible
import app.database.dao.ReadWriteLambda
import app.ui.util2.setThrottledClickListener
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapSearchItemBinding
import app.epoxy.ViewBindingHolder
import app.ui2.loadImage

abstract class SwapSearchResultItemEpoxyModel: EpoxyModelWithHolder<SwapSearchResultItemEpoxyModel.Holder>() {

    lateinit var imageUrl: String

    var actionListener: ReadWriteLambda? = null

    lateinit var title: String

    /**
     * Passed unchanged to setCookingTime, including the default 0 when unset.
     */
    var cookingTime: Int = 0

    lateinit var firstMealLabel: String

    lateinit var secondMealLabel: String

    override fun getDefaultLayout(): Int = R.layout.v_adapter_swap_search_item

    override fun bind(holder: Holder) {
        with(holder.binding) {
            root.apply {
                // Each bind sets all four sides outright: left and right share one dimension, top
                // has its own, and bottom keeps the current value, so repeated binds never add up.
                val topPadding = resources.getDimensionPixelSize(R.dimen.swap_search_result_top_padding)
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.swap_search_result_horizontal_padding),
                    topPadding,
                    resources.getDimensionPixelSize(R.dimen.swap_search_result_horizontal_padding),
                    root.paddingBottom,
                )
            }

            // The image is loaded on every bind.
            imageView.loadImage(imageUrl)
            // The listener is read at click time, so a null listener makes the tap do nothing; the
            // tapped image view is passed along.
            imageView.setThrottledClickListener { actionListener?.invoke(imageView) }

            titleText.setText(title)

            with(firstMealLabelView) {
                // Blank text hides the label; isVisible = false means GONE, the same as the
                // explicit branch used for the second label.
                isVisible = firstMealLabel.isNotBlank()
                setText(firstMealLabel)
            }

            with(secondMealLabelView) {
                // Example: "  " is blank, so the view is GONE even though its text is still set.
                visibility = if (secondMealLabel.isNotBlank()) View.VISIBLE else View.GONE
                setText(secondMealLabel)
            }

            // The cooking time is set after the labels, and its formatting is left to
            // setCookingTime.
            cookingTimeLabel.setCookingTime(cookingTime)
        }
    }

    class Holder: ViewBindingHolder<VAdapterSwapSearchItemBinding>(VAdapterSwapSearchItemBinding::bind)

}
