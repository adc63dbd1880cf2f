/*
 * Implements GeneratedModel for RadioGroupModel. It creates holders, checks before and after each
 * bind that attributes were not changed, and clears the radio group on unbind. Equality and
 * hashing cover isButtonsEnabled, items and whether a checkedListener is present.
 */
package app.epoxy.models

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

class RadioGroupEpoxyModel : RadioGroupModel(), GeneratedModel<RadioGroupModel.RadioGroupHolder> {
    /**
     * The parent is ignored; Epoxy attaches the holder to its view later.
     */
    override fun createNewHolder(parent: android.view.ViewParent): RadioGroupHolder = RadioGroupHolder()

    /**
     * Visibility events are ignored.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: RadioGroupHolder) {}

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: RadioGroupHolder,
    ) {
    }

    override fun handlePostBind(holder: RadioGroupHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: RadioGroupHolder, position: Int) {
        // These checks compare the current hashCode with the value recorded in addTo and throw
        // with the given message if an attribute changed in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * The order matters. The listener is removed first because clearCheck reports checkedId -1,
     * which is not an index into items. removeAllViews then leaves the group empty for the next
     * bind.
     */
    override fun unbind(holder: RadioGroupHolder) {
        holder.binding.radioGroup.apply {
            setOnCheckedChangeListener(null)
            clearCheck()
            removeAllViews()
        }
    }

    override fun addTo(epoxyController: EpoxyController) {
        super.addTo(epoxyController)
        // Records the hash used by the bind-time checks, right after the model is added.
        addWithDebugValidation(epoxyController)
    }

    override fun onViewAttachedToWindow(holder: RadioGroupHolder) {
    }

    /**
     * Example: super hash h, buttons enabled, empty items (hash 1), no listener gives
     * 961·(31·(31·(887503681·h+1)+1)+0).
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // 887503681 == 31^6
        result = 887503681 * result + if (isButtonsEnabled) 1 else 0
        result = 31 * result + items.hashCode()
        result = 31 * result + if (checkedListener != null) 1 else 0
        // Multiplying by 961, which is 31², gives the same result as folding in two more fields
        // whose value is 0.
        result = 961 * result
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioGroupEpoxyModel) return false
        if (!super.equals(other)) return false

        if (isButtonsEnabled != other.isButtonsEnabled) return false
        if (items != other.items) return false
        // Only the presence of a listener is compared, so a new lambda on each build does not make
        // two models unequal, and this matches hashCode.
        return (checkedListener == null) == (other.checkedListener == null)
    }

    /**
     * disableAnimation, startPaddingRes and endPaddingRes are printed as fixed literals and are
     * not read from fields.
     */
    override fun toString(): String =
        "RadioGroupEpoxyModel_{" +
                "disableAnimation=" +
                false +
                ", isButtonsEnabled=" +
                isButtonsEnabled +
                ", items=" +
                items +
                ", startPaddingRes=" +
                null +
                ", endPaddingRes=" +
                null +
                "}" +
                super.toString()

    override fun id(id: Long): EpoxyModel<RadioGroupHolder> {
        super.id(id)
        return this
    }
}
