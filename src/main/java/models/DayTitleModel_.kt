/*
 * Turns SelectorDayTitleModel into an Epoxy generated model without adding any fields. It adds
 * only the id call typed for chaining, holder creation, and the checks that the model is not
 * changed once it has been added to a controller.
 */
package models

import android.view.ViewParent
import app.ui.epoxy.SelectorDayTitleModel
import app.ui.epoxy.SelectorDayTitleModel.SelectorDayTitleHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class DayTitleModel_ : SelectorDayTitleModel(), GeneratedModel<SelectorDayTitleHolder> {
    override fun id(key: CharSequence?): DayTitleModel_ {
        super.id(key)
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: SelectorDayTitleHolder, position: Int) {
        // Epoxy compares the model's current state with the state it recorded when the model was
        // added, and throws if they differ.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(objectToBind: SelectorDayTitleHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun createNewHolder(parent: ViewParent): SelectorDayTitleHolder = SelectorDayTitleHolder()

    /**
     * With no fields of its own, equality and hash rest entirely on the base model.
     */
    override fun equals(other: Any?): Boolean = other === this || (other is DayTitleModel_ && super.equals(other))

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "DayTitleModel_{}" + super.toString()
}
