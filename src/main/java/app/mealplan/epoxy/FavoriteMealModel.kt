/*
 * Concrete Epoxy model for the favorite-meal card. It adds fluent setters, equality and holder
 * creation on top of FavoriteMealBaseModel. Each setter calls onMutation before writing, so a
 * model changed after being added to a controller is flagged, and the pre- and post-bind hooks
 * repeat that check around binding. equals and hashCode cover every field the base model binds but
 * treat the click listener only as present or absent, and Epoxy's diffing relies on them to decide
 * whether a card needs rebinding.
 */
package app.mealplan.epoxy

import android.view.ViewParent
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class FavoriteMealModel : FavoriteMealBaseModel(), GeneratedModel<FavoriteMealBaseModel.FavoriteMealHolder> {

    override fun handlePostBind(objectToBind: FavoriteMealBaseModel.FavoriteMealHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: FavoriteMealBaseModel.FavoriteMealHolder,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is FavoriteMealModel) {
            return false
        }

        // Base-class equality must hold first; the field checks below run only after it passes.
        if (!super.equals(other)) {
            return false
        }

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

        // Two non-null listeners count as equal, so replacing one lambda with another does not
        // change equality by itself.
        if ((imageClickListener == null) != (other.imageClickListener == null)) {
            return false
        }

        return true
    }

    /**
     * Uses the same fields as equals in a 31-based polynomial; cookingTime is added as its Int
     * value and the listener as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // 28629151 is 31^5
        result = 28629151 * result + itemId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + firstMealLabel.hashCode()
        result = 31 * result + secondMealLabel.hashCode()
        result = 31 * result + cookingTime
        result = 31 * result + if (imageClickListener != null) 1 else 0
        return result
    }

    /**
     * Both id overloads narrow the return type, so chained setters keep returning
     * FavoriteMealModel.
     */
    override fun id(id: Long): FavoriteMealModel {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): FavoriteMealModel {
        super.id(key)
        return this
    }

    /**
     * In a chain such as itemId(a).title(b).cookingTime(15), each call marks a mutation, writes
     * its field and returns the same instance.
     */
    fun itemId(itemId: String): FavoriteMealModel {
        // Runs before the write, so a change to a model already added to a controller is reported
        // instead of being applied silently.
        onMutation()
        this.itemId = itemId
        return this
    }

    fun imageUrl(imageUrl: String): FavoriteMealModel {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    fun title(title: String): FavoriteMealModel {
        onMutation()
        this.title = title
        return this
    }

    fun firstMealLabel(firstMealLabel: String): FavoriteMealModel {
        onMutation()
        this.firstMealLabel = firstMealLabel
        return this
    }

    fun secondMealLabel(secondMealLabel: String): FavoriteMealModel {
        onMutation()
        this.secondMealLabel = secondMealLabel
        return this
    }

    fun cookingTime(cookingTime: Int): FavoriteMealModel {
        onMutation()
        this.cookingTime = cookingTime
        return this
    }

    /**
     * Null is accepted, and bind's safe call then makes image clicks do nothing.
     */
    fun imageClickListener(imageClickListener: ((ImageView) -> Unit)?): FavoriteMealModel {
        onMutation()
        this.imageClickListener = imageClickListener
        return this
    }

    /**
     * imageClickListener is left out of the text.
     */
    override fun toString(): String {
        return "FavoriteQuariRixEpoxyModel_{" +
            "itemId=" + itemId +
            ", imageUrl=" + imageUrl +
            ", title=" + title +
            ", firstMealLabel=" + firstMealLabel +
            ", secondMealLabel=" + secondMealLabel +
            ", cookingTime=" + cookingTime +
            "}" +
            super.toString()
    }

    /**
     * Both visibility callbacks only forward to the base class.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: FavoriteMealBaseModel.FavoriteMealHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: FavoriteMealBaseModel.FavoriteMealHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    /**
     * Returns a new holder each time; parent is not used.
     */
    override fun createNewHolder(parent: ViewParent): FavoriteMealBaseModel.FavoriteMealHolder {
        return FavoriteMealBaseModel.FavoriteMealHolder()
    }
}
