/*
 * Adds the Epoxy-generated behaviour to SeeAllModel: a chainable listener setter, state checks
 * around adding and binding, and equality that ignores which listener is set.
 */
package swapviews

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GeneratedModel

class SeeAllModel_ : SeeAllModel(), GeneratedModel<SeeAllModel.Holder> {

    /**
     * onMutation runs Epoxy's check against changing a model already added to a controller, and it
     * runs before the field changes.
     */
    fun clickListener(clickListener: (() -> Unit)?): SeeAllModel_ = apply {
        onMutation()
        this.clickListener = clickListener
    }

    override fun id(id: CharSequence?): SeeAllModel_ = apply { super.id(id) }

    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: SeeAllModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(holder: SeeAllModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SeeAllModel_ || !super.equals(other)) return false
        // Only null against non-null counts here, so replacing one listener with another leaves
        // the models equal, and Epoxy does not rebind the view for that change.
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Matches equals: the listener adds 1 when set and 0 when null.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + (if (clickListener != null) 1 else 0)

    override fun toString(): String = "SeeAllModel_{}" + super.toString()

    override fun createNewHolder(parent: android.view.ViewParent): SeeAllModel.Holder = SeeAllModel.Holder()
}
