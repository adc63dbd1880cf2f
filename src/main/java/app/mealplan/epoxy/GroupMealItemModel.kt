/*
 * Binds one meal row of the grouped meal plan list to its view binding: picture, title, day number
 * and letter, a tracked state and the card's corner shape. The caller sets the fields before the
 * model is added. Bind reads them and wires click listeners that pass the item id to whichever
 * handler is set when the click happens. Unbind clears those listeners so a recycled view keeps no
 * reference to this model. A tracked row dims its content to half opacity, shows the done icon and
 * the tracked text, and hides the swap button.
 */
package app.mealplan.epoxy

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import app.R
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.meal.Meal
import app.ui.binding.VAdapterMealPlanGroupItemBinding
import app.ui.util2.setThrottledClickListener
import app.ui2.getColorCompat
import app.ui2.loadImage
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Prefix of the image's transition name, which makes the name unique per item id; for example
 * itemId "42" gives "meal_42".
 */
private const val MEAL_PREFIX = "meal_"

abstract class GroupMealItemModel :
    EpoxyModelWithHolder<GroupMealItemModel.GroupMealItemHolder>() {
    var itemId = ""
    var title = UiText.Simple()
    var imageUrl = ""
    /**
     * Read as a color resource id through getColorCompat in bind, so it has to be set to a real
     * color resource before binding.
     */
    var backgroundColor = Int.MIN_VALUE
    var tracked = false
    var dividerVisible = true
    var lastItem = false
    var dayNum = UiText.Simple()
    var dayChar = UiText.Simple()
    var meal: Meal? = null
    /**
     * Called when the whole row is clicked, with the item id and the row's image view, whose
     * transition name bind derives from that id.
     */
    var trackHandler: ((String, ImageView) -> Unit)? = null
    var swapHandler: ((String) -> Unit)? = null
    var textHandler: ((String) -> Unit)? = null
    var logAvailable = false

    override fun getDefaultLayout(): Int = R.layout.v_adapter_meal_plan_group_item

    override fun bind(holder: GroupMealItemHolder) {
        with(holder.binding) {
            image.transitionName = "$MEAL_PREFIX$itemId"
            dividerView.visibility = if (dividerVisible) View.VISIBLE else View.GONE
            image.loadImage(imageUrl, fade = true)
            title.setUiText(this@GroupMealItemModel.title)
            dayNum.setUiText(this@GroupMealItemModel.dayNum)
            val backColor = ColorStateList.valueOf(root.context.getColorCompat(backgroundColor))
            dayChar.setUiText(this@GroupMealItemModel.dayChar)
            dayChar.backgroundTintList = backColor

            // Without log access the track button is INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            val visibilityLog = if (logAvailable) View.VISIBLE else View.INVISIBLE

            trackButton.visibility = visibilityLog
            // The track button and the track text both go to textHandler, not trackHandler;
            // trackHandler is reached only by clicking the row itself.
            trackButton.setThrottledClickListener { textHandler?.invoke(itemId) }
            textViewTrack.setThrottledClickListener { textHandler?.invoke(itemId) }
            swapButton.setThrottledClickListener { swapHandler?.invoke(itemId) }
            root.setThrottledClickListener { trackHandler?.invoke(itemId, image) }

            if (tracked) {
                trackButton.setImageResource(R.drawable.ic_done_circle)
                textViewTrack.visibility = View.VISIBLE
                swapButton.visibility = View.GONE

                image.alpha = 0.5f
                title.alpha = 0.5f
                dayChar.alpha = 0.5f
                dayNum.alpha = 0.5f
            } else {
                trackButton.setImageResource(R.drawable.ic_radio_btn_unchecked)
                textViewTrack.visibility = View.GONE
                swapButton.visibility = View.VISIBLE

                image.alpha = 1f
                title.alpha = 1f
                dayChar.alpha = 1f
                dayNum.alpha = 1f
            }

            // The last row gets top corners from the size_32 dimension and bottom corners from
            // size_16; every other row gets all four corners at the size_32 radius.
            val topRadius = root.context.resources.getDimension(R.dimen.size_32)
            val bottomRadius = root.context.resources.getDimension(R.dimen.size_16)

            cardSecond.shapeAppearanceModel = if (lastItem) {
                cardSecond.shapeAppearanceModel.toBuilder()
                    .setTopLeftCornerSize(topRadius)
                    .setTopRightCornerSize(topRadius)
                    .setBottomLeftCornerSize(bottomRadius)
                    .setBottomRightCornerSize(bottomRadius)
                    .build()
            } else {
                cardSecond.shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(topRadius).build()
            }
        }
    }

    override fun unbind(holder: GroupMealItemHolder) {
        // Clearing the listeners drops the lambdas that capture this model once the view is
        // unbound.
        with(holder.binding) {
            trackButton.setOnClickListener(null)
            textViewTrack.setOnClickListener(null)
            swapButton.setOnClickListener(null)
            root.setOnClickListener(null)
        }
    }

    class GroupMealItemHolder : ViewBindingHolder<VAdapterMealPlanGroupItemBinding>(
        VAdapterMealPlanGroupItemBinding::bind
    )
}
