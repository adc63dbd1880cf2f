/*
 * Extends BaseSwitcherWithoutToggleModel into an Epoxy generated model with a title. The title
 * starts as an empty UiText.Simple, so equals, hashCode and toString have a title even if the
 * setter is never called. The title setter calls onMutation before writing. The bind hooks throw
 * if the model's state, as seen through its hash, changed after the model was added to a
 * controller.
 */
package models

import android.view.ViewParent
import app.base.UiText
import app.ui.epoxy.BaseSwitcherWithoutToggleModel
import app.ui.epoxy.BaseSwitcherWithoutToggleModel.SwitcherWithoutToggleHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class SwitcherWithoutToggleModel_ : BaseSwitcherWithoutToggleModel(), GeneratedModel<SwitcherWithoutToggleHolder> {
    init {
        title = UiText.Simple()
    }

    fun title(title: UiText.Simple): SwitcherWithoutToggleModel_ {
        onMutation()
        this.title = title
        return this
    }

    override fun id(key: CharSequence?): SwitcherWithoutToggleModel_ {
        super.id(key)
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: SwitcherWithoutToggleHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(objectToBind: SwitcherWithoutToggleHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun createNewHolder(parent: ViewParent): SwitcherWithoutToggleHolder = SwitcherWithoutToggleHolder()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SwitcherWithoutToggleModel_) return false
        if (!super.equals(other)) return false
        return title == other.title
    }

    /**
     * Mixes in the title as base hash * 31 + title hash, so a changed title changes the hash that
     * Epoxy uses to detect changed rows.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + title.hashCode()

    override fun toString(): String = "SwitcherWithoutToggleModel_{title=$title}" + super.toString()
}
