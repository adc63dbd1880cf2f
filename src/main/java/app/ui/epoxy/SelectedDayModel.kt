/*
 * Concrete selected-day model with fluent setters that return this for chaining. Each setter calls
 * onMutation before writing its field. addTo records the model's state, and the pre-bind and
 * post-bind hooks compare against that record, so all fields must be set before the model is
 * added. equals and hashCode use the day name and the selected flag, but only whether onClick is
 * present.
 */
package app.ui.epoxy

import android.view.ViewParent
import app.ui.epoxy.BaseSelectedDayModel.SelectedDayHolder
import app.reminder.ScheduleActionFunction
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class SelectedDayModel : BaseSelectedDayModel(), GeneratedModel<SelectedDayHolder> {
    init {
        // Gives the lateinit name a value so equals, hashCode and toString work even if
        // dayName(...) is never called.
        dayName = ""
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: SelectedDayHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: SelectedDayHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: SelectedDayHolder, position: Int) {
        // Compares the current state with the state recorded when the model was added, catching a
        // mutation made after addTo.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(objectToBind: SelectedDayHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Runs after super.addTo has added the model, recording its hash for the later bind
        // checks.
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): SelectedDayModel {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): SelectedDayModel {
        super.id(key)
        return this
    }

    fun dayName(dayName: String): SelectedDayModel {
        // onMutation runs before the write so Epoxy can reject a change to a model that is already
        // added to a controller.
        onMutation()
        this.dayName = dayName
        return this
    }

    fun selected(selected: Boolean): SelectedDayModel {
        onMutation()
        this.selected = selected
        return this
    }

    fun onClick(onClick: ScheduleActionFunction?): SelectedDayModel {
        onMutation()
        this.onClick = onClick
        return this
    }

    override fun createNewHolder(parent: ViewParent): SelectedDayHolder {
        return SelectedDayHolder()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SelectedDayModel) return false
        if (!super.equals(other)) return false
        if (dayName != other.dayName) return false
        if (selected != other.selected) return false
        // Any two non-null callbacks compare equal, so swapping one click action for another does
        // not make the diff see a change.
        return (onClick == null) == (other.onClick == null)
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        // Example: with super.hashCode() 0 and dayName.hashCode() 5, selected true and onClick
        // null, this gives (0 + 5) * 31 + 1 = 156, and the return is 156 * 31 = 4836. Int overflow
        // wraps silently.
        result = (result + dayName.hashCode()) * 31 + (if (selected) 1 else 0)
        return result * 31 + (if (onClick != null) 1 else 0)
    }

    override fun toString(): String {
        return "SelectedDayEpoxyModel_{dayName=$dayName, selected=$selected}" + super.toString()
    }
}
