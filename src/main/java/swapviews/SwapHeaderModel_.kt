/*
 * Adds Epoxy's generated checks to SwapHeaderModel: it fails if the model changes between being
 * added and being bound, or during bind. It compares models by title, by the See All flag and by
 * whether a listener is set.
 */
package swapviews

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GeneratedModel

class SwapHeaderModel_ : SwapHeaderModel(), GeneratedModel<SwapHeaderModel.Holder> {

    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: SwapHeaderModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(holder: SwapHeaderModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SwapHeaderModel_ || !super.equals(other)) return false
        // The title is compared with UiText's own equals.
        return title == other.title && hasSeeAll == other.hasSeeAll &&
            (onHeaderClick == null) == (other.onHeaderClick == null)
    }

    /**
     * Worked through: with super hash h and title hash t, a shown See All and a set listener give
     * ((h*31+t)*31+1)*31+1.
     */
    override fun hashCode(): Int =
        ((super.hashCode() * 31 + title.hashCode()) * 31 + (if (hasSeeAll) 1 else 0)) * 31 +
            (if (onHeaderClick != null) 1 else 0)

    override fun toString(): String = "SwapHeaderModel_{title=$title, hasSeeAll=$hasSeeAll}" + super.toString()

    override fun createNewHolder(parent: android.view.ViewParent): SwapHeaderModel.Holder = SwapHeaderModel.Holder()
}
