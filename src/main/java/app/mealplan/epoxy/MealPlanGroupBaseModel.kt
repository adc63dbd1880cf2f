/*
 * Binds a meal-plan group card showing an icon, a title, a time and an arrow whose rotation
 * reflects expanded. The full bind sets every view. The diff-aware bind compares against the
 * previously bound model: when expanded changed, it animates the arrow and rebinds the other views
 * the same way the full bind does. applyCornerRadius reshapes the card to match the expanded
 * state, and a click on the card invokes optionsListener. The binder uses the root card itself as
 * groupContainer.
 */
package app.mealplan.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.binding.CardPairBinding
import app.ui.util2.setThrottledClickListener
import app.ui2.formatTime
import app.ui2.resolveText
import app.callbacks7.LessonLayoutOrMealsAction
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import java.time.LocalTime

/**
 * A group model which manages how the meal plan group card is displayed.
 */
abstract class MealPlanGroupBaseModel : EpoxyModelWithHolder<MealPlanGroupBaseModel.MealPlanGroupHolder>() {

    @JvmField
    var expanded: Boolean = false
    @JvmField
    var time: LocalTime? = null
    @JvmField
    var optionsListener: LessonLayoutOrMealsAction? = null
    @JvmField
    var title: UiText = UiText.Simple()
    /**
     * Int.MIN_VALUE is the default until a caller sets it, and bind passes the value unchanged to
     * setImageResource.
     */
    @DrawableRes
    @JvmField
    var iconResId: Int = Int.MIN_VALUE
    @DrawableRes
    @JvmField
    var placeholderRes: Int = Int.MIN_VALUE

    override fun bind(holder: MealPlanGroupHolder) {
        with(holder.binding) {
            secondImage.setImageResource(iconResId)
            // The receiver is the TextView and the argument is this model's UiText; capitalize
            // upper-cases only the first character.
            title.text = title.resolveText(this@MealPlanGroupBaseModel.title).capitalize()

            // A null time clears the text, so a recycled view does not keep the previous row's
            // time.
            timeText.text = time?.formatTime(root.context).orEmpty()

            // 180 degrees flips the arrow when expanded, and 0 restores it.
            val angle = if (expanded) 180f else 0f
            firstImage.rotation = angle
            applyCornerRadius()

            // Each bind replaces the listener; the lambda reads optionsListener when the click
            // fires, and a null listener makes the click do nothing.
            groupContainer.setThrottledClickListener { optionsListener?.invoke() }
        }
    }

    override fun bind(
        holder: MealPlanGroupHolder,
        previouslyBoundModel: EpoxyModel<*>
    ) = with(holder.binding) {
        // The cast requires the previously bound model for this view to be a
        // MealPlanGroupBaseModel, or it throws.
        val previousSubModel = previouslyBoundModel as MealPlanGroupBaseModel
		val previousExpanded = previousSubModel.expanded
        if (previousExpanded != expanded) {
            val angle = if (expanded) 180f else 0f
            // Animates from the arrow's current rotation to the new angle over 300 ms, e.g. from 0
            // to 180 when the group opens.
            firstImage.animate().setDuration(300).rotation(angle).start()
            secondImage.setImageResource(iconResId)
            title.text = title.resolveText(this@MealPlanGroupBaseModel.title).capitalize()
            timeText.text = time?.formatTime(root.context).orEmpty()
            applyCornerRadius()
            groupContainer.setThrottledClickListener { optionsListener?.invoke() }
        } else {
            // With no change in expansion, the full bind runs and sets the rotation directly,
            // without animation.
            bind(holder)
        }
    }

    /**
     * Expanded cards get small top corners and large bottom corners, while collapsed cards get
     * small corners all round; toBuilder keeps the card's other shape settings.
     */
    fun CardPairBinding.applyCornerRadius() {
        // Both sizes are read in pixels from dimension resources on every call.
        val small = root.context.resources.getDimension(R.dimen.corner_size_small)
        val large = root.context.resources.getDimension(R.dimen.corner_size_large)
        if (expanded) {
            groupContainer.shapeAppearanceModel = groupContainer.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCornerSize(small)
                .setTopRightCornerSize(small)
                .setBottomLeftCornerSize(large)
                .setBottomRightCornerSize(large)
                .build()
        } else {
            groupContainer.shapeAppearanceModel = groupContainer.shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(small)
                .build()
        }
    }

    override fun unbind(holder: MealPlanGroupHolder) {
        // Both the context-click listener and the click listener are cleared here.
        holder.binding.groupContainer.setOnContextClickListener(null)
        // Each bind installs a fresh click listener, so clearing it here drops the lambda that
        // holds this model.
        holder.binding.groupContainer.setOnClickListener(null)
    }

    class MealPlanGroupHolder : ViewBindingHolder <CardPairBinding> (MealPlanGroupBinder::bind)

    object MealPlanGroupBinder {

        // The root card doubles as the group container.
        @Suppress("SameParameterValue")
        fun bind(rootView: View): CardPairBinding {
            // id is updated before each lookup, so the failure message names the first missing
            // view.
            var id = R.id.firstImage
            val firstImage = ViewBindings.findChildViewById<ImageView>(rootView, id)
            if (firstImage != null) {
                // The root must be a MaterialCardView, or this cast throws.
                val view = rootView as MaterialCardView
                id = R.id.secondImage
                val secondImage = ViewBindings.findChildViewById<ImageView>(rootView, id)
                if (secondImage != null) {
                    id = R.id.time
                    val timeText = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (timeText != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (title != null) {
                            // rootView, firstImage, groupContainer, secondImage, timeText, title
                            return CardPairBinding(view, firstImage, view, secondImage, timeText, title)
                        }
                    }
                }
            }
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * The inflated layout needs a MaterialCardView root with the four children the binder looks
     * up.
     */
    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.v_adapter_meal_plan_group
}
