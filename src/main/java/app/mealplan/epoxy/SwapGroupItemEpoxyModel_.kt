/*
 * Completes SwapGroupItemModel as a concrete Epoxy model. It creates the holder, checks through
 * Epoxy's debug validation that the state does not change, clears views on unbind, and defines
 * equality, hashing and toString over the attributes. The fluent setters call onMutation before
 * writing a field, so Epoxy can reject a change made after the model was added to a controller.
 * Equality and hashing look at onImageClick only as null or non-null, so two rows with different
 * non-null lambdas compare equal and are not rebound for that alone.
 */
package app.mealplan.epoxy

import app.mealplan.epoxy.SwapGroupItemModel.SwapGroupItemHolder
import android.widget.ImageView
import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

class SwapGroupItemEpoxyModel_ : SwapGroupItemModel(), GeneratedModel<SwapGroupItemHolder> {

    /**
     * After the base add, the model is registered with validation so that the checks in
     * handlePreBind and handlePostBind can compare against its state at add time.
     */
    public override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * The parent is unused; every call returns a new holder.
     */
    override fun createNewHolder(parent: android.view.ViewParent): SwapGroupItemHolder = SwapGroupItemHolder()

    public override fun onVisibilityStateChanged(viewIndex: Int, objectToBind: SwapGroupItemHolder) {
    }

    override fun handlePreBind(holder: com.airbnb.epoxy.EpoxyViewHolder,
        validator: SwapGroupItemHolder,
        position: Int,
    ) {
        // Fails if any hashed attribute changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
            position)
    }


    override fun handlePostBind(
        validator: SwapGroupItemHolder,
        position: Int,
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }


    override fun onViewAttachedToWindow(validator: SwapGroupItemHolder) {
    }


    override fun onVisibilityChanged(
        final_dy: Float,
        final_dx: Float,
        position: Int,
        width: Int,
        validator: SwapGroupItemHolder,
    ) {
    }

    /**
     * Clears the image and the title so a recycled view shows nothing old; the label views are
     * left alone because the next bind rewrites them.
     */
    override fun unbind(holder: SwapGroupItemHolder) {
        with(holder.binding) {
            imageView.clearImage()
            text1.text = ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwapGroupItemEpoxyModel_) return false
        if (!super.equals(other)) return false
        if (itemId != other.itemId) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (firstMealLabel != other.firstMealLabel) {
            return false
        }
        if (secondMealLabel != other.secondMealLabel) {
            return false
        }
        if (cookingTime != other.cookingTime) {
            return false
        }
        if ((onImageClick == null) != (other.onImageClick == null)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // 923521 == 31^4
        var result = super.hashCode() * 923521
        result = 31 * result + itemId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + firstMealLabel.hashCode()
        result = 31 * result + secondMealLabel.hashCode()
        // cookingTime is folded in as its raw Int; e.g. 20 adds 20 at this step before the final
        // multiply.
        result = 31 * result + cookingTime
        // The callback contributes only 1 or 0, which matches equals comparing onImageClick by
        // nullness.
        result = 31 * result + (if (onImageClick != null) 1 else 0)
        return result
    }

    /**
     * onImageClick is left out, in line with its DoNotUseInToString option.
     */
    override fun toString(): String = """SwapGroupItemEpoxyModel_{itemId=$itemId, imageUrl=$imageUrl, title=$title, firstMealLabel=$firstMealLabel, secondMealLabel=$secondMealLabel, cookingTime=$cookingTime}${super.toString()}"""

    /**
     * Each setter calls onMutation before the write and returns this model for chaining.
     */
    fun imageUrl(imageUrl: String): SwapGroupItemEpoxyModel_ = apply { onMutation(); this.imageUrl = imageUrl }

    fun title(title: String): SwapGroupItemEpoxyModel_ = apply { onMutation(); this.title = title }

    fun firstMealLabel(firstMealLabel: String): SwapGroupItemEpoxyModel_ = apply { onMutation(); this.firstMealLabel = firstMealLabel }

    fun secondMealLabel(secondMealLabel: String): SwapGroupItemEpoxyModel_ = apply { onMutation(); this.secondMealLabel = secondMealLabel }

    fun cookingTime(cookingTime: Int): SwapGroupItemEpoxyModel_ = apply { onMutation(); this.cookingTime = cookingTime }

    fun onImageClick(onImageClick: ((ImageView) -> Unit)?): SwapGroupItemEpoxyModel_ = apply { onMutation(); this.onImageClick = onImageClick }

    /**
     * Delegates to the base id and returns this same model so calls can keep chaining.
     */
    override fun id(id: Long): EpoxyModel<SwapGroupItemHolder> {
        super.id(id)
        return this
    }
}
