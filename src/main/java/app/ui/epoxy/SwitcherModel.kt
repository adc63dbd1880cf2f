/*
 * Concrete toggle-row model whose fluent setters call onMutation and return this. addTo records
 * the model's state, and handlePreBind and handlePostBind check that state against the record, so
 * every change must come before adding. Equality covers enabled and title, but only whether
 * onCheckedChange is present.
 */
package app.ui.epoxy

import android.view.ViewParent
import app.base.UiText
import app.ui.epoxy.BaseSwitcherModel.SwitcherHolder
import app.database.dao.DatabaseBlock
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class SwitcherModel : BaseSwitcherModel(), GeneratedModel<SwitcherHolder> {
    init {
        // The lateinit title starts as a default UiText.Simple(), so hashCode and toString can
        // read it before title(...) is called.
        title = UiText.Simple()
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: SwitcherHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: SwitcherHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    /**
     * Catches a change made between addTo and bind by comparing against the hash that
     * addWithDebugValidation stored.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: SwitcherHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(objectToBind: SwitcherHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Called after super.addTo so the hash is taken from the model as it was added.
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): SwitcherModel {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): SwitcherModel {
        // Narrowing the return type lets id(...) chain straight into title, enabled and
        // onCheckedChange.
        super.id(key)
        return this
    }

    fun title(title: UiText.Simple): SwitcherModel {
        onMutation()
        this.title = title
        return this
    }

    fun enabled(enabled: Boolean): SwitcherModel {
        onMutation()
        this.enabled = enabled
        return this
    }

    fun onCheckedChange(onCheckedChange: DatabaseBlock?): SwitcherModel {
        // Calling onMutation first lets Epoxy flag a listener change on a model already added to a
        // controller.
        onMutation()
        this.onCheckedChange = onCheckedChange
        return this
    }

    override fun createNewHolder(parent: ViewParent): SwitcherHolder {
        return SwitcherHolder()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SwitcherModel) return false
        if (!super.equals(other)) return false
        if (enabled != other.enabled) return false
        if (title != other.title) return false
        // Two different non-null listeners compare equal, so changing only the callback does not
        // trigger a rebind through the diff.
        return (onCheckedChange == null) == (other.onCheckedChange == null)
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = (super.hashCode() * 28629151 + (if (enabled) 1 else 0)) * 31
        result = (result + title.hashCode()) * 31
        return result + (if (onCheckedChange != null) 1 else 0)
    }

    override fun toString(): String {
        return "SwitcherEpoxyModel_{enabled=$enabled, title=$title}" + super.toString()
    }
}
