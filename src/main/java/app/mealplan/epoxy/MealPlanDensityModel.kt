/*
 * Renders one meal-plan row: an image, a title, a time and a meal name tinted by tracker type,
 * plus track and swap buttons whose label, icon and dimming follow the added flag. A full bind
 * sets every view, then calls bindButtons and bindTrackState. The partial bind compares against
 * the previously bound model: when added or trackable differs it reapplies only those parts, and
 * otherwise it falls back to the full bind. Click callbacks receive mealId and are marked
 * DoNotHash, so Epoxy leaves them out of the model's equality and hash. unbind drops the listeners
 * that bindButtons installs.
 */
package app.mealplan.epoxy

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.view.isVisible
import app.epoxy.ViewBindingHolder
import logging.Logger
import app.meal.Meal
import app.ui.util2.setThrottledClickListener
import app.ui2.getColorCompat
import app.ui2.formatTime
import app.ui2.loadImage
import app.ui2.setCompoundDrawableResources
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.databinding.VAdapterMealPlanDensityBinding
import java.time.LocalTime

abstract class MealPlanDensityModel : EpoxyModelWithHolder<MealPlanDensityModel.MealPlanDensityHolder>() {

    /**
     * Passed to every click callback and used to build the image transition name.
     */
    @EpoxyAttribute
    @JvmField
    var mealId: String = ""

    @EpoxyAttribute
    @JvmField
    var imageUrl: String = ""

    @EpoxyAttribute
    @JvmField
    var title: String = ""

    @EpoxyAttribute
    @JvmField
    var time: LocalTime? = null

    @EpoxyAttribute
    @JvmField
    var meal: Meal? = null

    @EpoxyAttribute
    @JvmField
    var customRecipe: Boolean = false

    /**
     * Switches the row between the tracked and untracked look in bindTrackState.
     */
    @EpoxyAttribute
    @JvmField
    var added: Boolean = false

    /**
     * Controls only the visibility of trackButton.
     */
    @EpoxyAttribute
    @JvmField
    var trackable: Boolean = false

    /**
     * Receives mealId together with the row's image view.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onTrackClick: ((String, ImageView) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onSwapClick: ((String) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onItemClick: ((String) -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.v_adapter_meal_plan_density

    override fun bind(holder: MealPlanDensityHolder) {
        val binding = holder.binding
        val context = binding.root.context

        // Prefixing mealId gives each meal's image its own shared-element transition name, e.g.
        // mealId "42" yields "meal_42".
        val transitionName = "meal_$mealId"
        binding.image.transitionName = transitionName
        binding.image.loadImage(imageUrl, fade = true)
        binding.title.text = title
        // A null time sets the text to empty, so a recycled view shows no old value.
        binding.time.text = time?.formatTime(context) ?: ""
        // The tint comes from the meal's tracker type. A null meal, or any type outside the four
        // listed, logs the meal and falls back to the breakfast colour.
        val typeColor = context.getColorCompat(
            when (meal?.trackerType) {
                AlteTor.Breakfast -> R.color.mealPlanDensityBreakfastHex
                AlteTor.Lunch -> R.color.mealPlanDensityLunchHex
                AlteTor.Dinner -> R.color.mealPlanDensityDinnerHex
                AlteTor.Snack -> R.color.mealPlanDensitySnackHex
                else -> {
                    Logger.d("Unknown meal type: $meal")
                    R.color.mealPlanDensityBreakfastHex
                }
            }
        ).let(ColorStateList::valueOf)
        // The same ColorStateList tints both the image background and the meal-name label, so the
        // two always match.
        binding.image.backgroundTintList = typeColor
        binding.mealName.backgroundTintList = typeColor
        binding.mealName.text = meal?.name
        binding.customRecipeLabel.isVisible = customRecipe

        // The buttons are wired before the track state is applied, and trackButton visibility is
        // set last from trackable, independently of added.
        bindButtons(binding)
        bindTrackState(binding)

        binding.trackButton.isVisible = trackable
    }

    override fun bind(
        holder: MealPlanDensityHolder,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        // The cast throws if the previous model is of another type; after it, the previous model's
        // added and trackable values are compared with this one's.
        previouslyBoundModel as MealPlanDensityModel

        val binding = holder.binding
        // When added differs, only the track state and the listeners are redone; e.g. false to
        // true switches the label to tracked and dims the row.
        val hasTrackStateChanged = previouslyBoundModel.added != added
        if (hasTrackStateChanged) {
            bindTrackState(binding)
            bindButtons(binding)
        }
        val hasShareStateChanged = previouslyBoundModel.trackable != trackable
        if (hasShareStateChanged) {
            binding.trackButton.isVisible = trackable
        }
        // With neither flag changed, the full bind runs so that any other differing attribute
        // still reaches the views.
        if (!hasShareStateChanged && !hasTrackStateChanged) {
            bind(holder)
        }
    }

    /**
     * Installs throttled listeners that forward mealId: trackButton calls onItemClick, swapButton
     * calls onSwapClick, and a tap on the row root calls onTrackClick together with the image
     * view.
     */
    fun bindButtons(binding: VAdapterMealPlanDensityBinding) {
        binding.trackButton.setThrottledClickListener {
            onItemClick?.invoke(mealId)
        }
        binding.swapButton.setThrottledClickListener {
            onSwapClick?.invoke(mealId)
        }
        binding.root.setThrottledClickListener {
            onTrackClick?.invoke(mealId, binding.image)
        }
    }

    /**
     * When added is true, the button reads as tracked, the swap button and its spacer are hidden
     * and the image and texts drop to half alpha. Otherwise every one of these is restored, so
     * both branches must set the same views for recycled rows.
     */
    fun bindTrackState(binding: VAdapterMealPlanDensityBinding) {
        if (added) {
            binding.trackButton.text = binding.root.context.getString(R.string.mealPlanDensityTracked)
            binding.trackButton.setCompoundDrawableResources(start = R.drawable.ic_tracked)
            binding.swapButton.isVisible = false
            binding.spaceBetweenButtons.isVisible = false
            binding.image.alpha = 0.5f
            binding.title.alpha = 0.5f
            binding.time.alpha = 0.5f
            binding.mealName.alpha = 0.5f
        } else {
            binding.trackButton.text = binding.root.context.getString(R.string.mealPlanDensityTrack)
            binding.trackButton.setCompoundDrawableResources(start = R.drawable.ic_not_tracked)
            binding.swapButton.isVisible = true
            binding.spaceBetweenButtons.isVisible = true
            binding.image.alpha = 1f
            binding.title.alpha = 1f
            binding.time.alpha = 1f
            binding.mealName.alpha = 1f
        }
    }

    /**
     * Clearing the listeners stops a recycled view from calling back into this model's lambdas.
     */
    override fun unbind(holder: MealPlanDensityHolder) {
        val binding = holder.binding
        binding.trackButton.setOnClickListener(null)
        binding.swapButton.setOnClickListener(null)
        binding.root.setOnClickListener(null)
    }

    class MealPlanDensityHolder : ViewBindingHolder<VAdapterMealPlanDensityBinding>(VAdapterMealPlanDensityBinding::bind)
}
