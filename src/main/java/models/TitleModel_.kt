/*
 * Builds an Epoxy generated model on ScheduleTitleModelBase whose one added field is titleText.
 * titleText starts as an empty UiText.Simple but may be set to any UiText. Its setter calls
 * onMutation, writes the value, and returns the model for chaining. equals, hashCode and toString
 * all include titleText alongside the base state. The pre-bind and post-bind checks make Epoxy
 * throw when the model changes after being added or during bind.
 */
package models

import android.view.ViewParent
import app.base.UiText
import app.ui.epoxy.ScheduleTitleModelBase
import app.ui.epoxy.ScheduleTitleModelBase.ScheduleTitleHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class TitleModel_ : ScheduleTitleModelBase(), GeneratedModel<ScheduleTitleHolder> {
    init {
        titleText = UiText.Simple()
    }

    fun titleText(titleText: UiText): TitleModel_ {
        onMutation()
        this.titleText = titleText
        return this
    }

    override fun id(key: CharSequence?): TitleModel_ {
        super.id(key)
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: ScheduleTitleHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(objectToBind: ScheduleTitleHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun createNewHolder(parent: ViewParent): ScheduleTitleHolder = ScheduleTitleHolder()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TitleModel_) return false
        if (!super.equals(other)) return false
        // Two models with the same base state but different titleText are unequal, so Epoxy treats
        // that row as changed.
        return titleText == other.titleText
    }

    override fun hashCode(): Int = super.hashCode() * 31 + titleText.hashCode()

    override fun toString(): String = "TitleModel_{titleText=$titleText}" + super.toString()
}
