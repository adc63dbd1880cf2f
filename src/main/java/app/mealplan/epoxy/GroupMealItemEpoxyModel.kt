/*
 * Concrete Epoxy model for a grouped meal row: it adds Epoxy's debug checks around adding and
 * binding, and value-style equals, hashCode and toString over the state declared in
 * GroupMealItemModel. Epoxy compares models with equals to decide whether a row must be rebound.
 * For the handlers, only whether each one is set counts. The pre-bind and post-bind hooks fail if
 * the hashed state changes after the model was added to a controller or during binding. All
 * properties must therefore be set before addTo.
 */
package app.mealplan.epoxy

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class GroupMealItemEpoxyModel : GroupMealItemModel(), GeneratedModel<GroupMealItemModel.GroupMealItemHolder> {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // This records the model's state at add time when the controller has debug validation
        // enabled; the pre-bind and post-bind checks compare against that record.
        addWithDebugValidation(controller)
    }

    override fun createNewHolder(parent: ViewParent) = GroupMealItemHolder()

    /**
     * Overridden only to narrow the return type, so chained calls after id(...) keep the concrete
     * model type.
     */
    override fun id(id: Long): GroupMealItemEpoxyModel {
        super.id(id)
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, data: GroupMealItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(data: GroupMealItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GroupMealItemEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (backgroundColor != other.backgroundColor) {
            return false
        }
        if (tracked != other.tracked) {
            return false
        }
        if (dividerVisible != other.dividerVisible) {
            return false
        }
        if (lastItem != other.lastItem) {
            return false
        }
        if (dayNum != other.dayNum) {
            return false
        }
        if (dayChar != other.dayChar) {
            return false
        }
        if (meal != other.meal) {
            return false
        }
        // Handlers count only by presence, so new lambda instances with the same set-or-null
        // pattern leave the model equal and cause no rebind; replacing a handler with a different
        // one is not seen as a change.
        if ((trackHandler == null) != (other.trackHandler == null)) {
            return false
        }
        if ((swapHandler == null) != (other.swapHandler == null)) {
            return false
        }
        if ((textHandler == null) != (other.textHandler == null)) {
            return false
        }
        return logAvailable == other.logAvailable
    }

    override fun hashCode(): Int {
        // 31^4: the four model listener slots, which are never set
        var result = super.hashCode() * 923521
        // Each field folds in as result = 31 * result + h, in the same order that equals checks
        // them; booleans and handler presence add 1 or 0, and backgroundColor adds its raw int, so
        // equal models always hash alike.
        result = 31 * result + itemId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + backgroundColor
        result = 31 * result + if (tracked) 1 else 0
        result = 31 * result + if (dividerVisible) 1 else 0
        result = 31 * result + if (lastItem) 1 else 0
        result = 31 * result + dayNum.hashCode()
        result = 31 * result + dayChar.hashCode()
        result = 31 * result + (meal?.hashCode() ?: 0)
        result = 31 * result + if (trackHandler != null) 1 else 0
        result = 31 * result + if (swapHandler != null) 1 else 0
        result = 31 * result + if (textHandler != null) 1 else 0
        result = 31 * result + if (logAvailable) 1 else 0
        return result
    }

    override fun toString(): String {
        // Lists the data fields but none of the handlers, then appends the base model's own text.
        return "GroupMealItemEpoxyModel_{" +
                "itemId=" + itemId +
                ", title=" + title +
                ", imageUrl=" + imageUrl +
                ", backgroundColor=" + backgroundColor +
                ", tracked=" + tracked +
                ", dividerVisible=" + dividerVisible +
                ", lastItem=" + lastItem +
                ", dayNum=" + dayNum +
                ", dayChar=" + dayChar +
                ", meal=" + meal +
                ", logAvailable=" + logAvailable +
                "}" +
                super.toString()
    }
}
