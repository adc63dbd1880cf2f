/*
 * Extends the hand-written cooking-step edit row model with Epoxy's generated plumbing: chained
 * setters that call onMutation before each write, bind-time checks that the model has not changed
 * since it was added, and equality and hashing over the shown values. Epoxy compares models
 * through equals and hashCode to decide which rows to rebind, so both methods cover the same
 * fields.
 */
package ingredients.views

import app.base.UiText
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import ingredients.views.CookingStepsEditItemEpoxyModel.CookingStepEditItemHolder

class CookingStepEditItemEpoxyModel_ : CookingStepsEditItemEpoxyModel(), GeneratedModel<CookingStepEditItemHolder> {

    /**
     * onMutation runs before each write, so a change made after the model was added to a
     * controller is reported.
     */
    fun defaultHint(defaultHint: UiText): CookingStepEditItemEpoxyModel_ =
        apply { onMutation(); this.defaultHint = defaultHint }

    fun defaultValue(defaultValue: UiText.Simple): CookingStepEditItemEpoxyModel_ =
        apply { onMutation(); this.defaultValue = defaultValue }

    fun textError(textError: UiText?): CookingStepEditItemEpoxyModel_ = apply { onMutation(); this.textError = textError }

    fun position(position: Int): CookingStepEditItemEpoxyModel_ = apply { onMutation(); this.position = position }

    fun onTextChanged(onTextChanged: ((String, Int) -> Unit)?): CookingStepEditItemEpoxyModel_ =
        apply { onMutation(); this.onTextChanged = onTextChanged }

    fun onDeleteClick(onDeleteClick: ((Int) -> Unit)?): CookingStepEditItemEpoxyModel_ =
        apply { onMutation(); this.onDeleteClick = onDeleteClick }

    override fun handlePostBind(holder: CookingStepEditItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * The two checks catch a model mutated at different times: here between adding and binding,
     * and in handlePostBind during the bind itself.
     */
    override fun handlePreBind(epoxyViewHolder: EpoxyViewHolder, holder: CookingStepEditItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Runs the base add, then Epoxy's debug validation for this controller, against which the bind
     * checks compare.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Equality needs the base fields and the shown values to match, so a new callback lambda on
     * each build does not by itself make Epoxy rebind the row.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CookingStepEditItemEpoxyModel_ || !super.equals(other)) return false
        // onTextChanged is DoNotHash and onDeleteClick is compared only for presence.
        return defaultHint == other.defaultHint && defaultValue == other.defaultValue &&
            textError == other.textError && position == other.position &&
            (onDeleteClick == null) == (other.onDeleteClick == null)
    }

    /**
     * Mirrors equals field by field, so equal models hash alike; a null textError counts as 0, and
     * onDeleteClick adds 1 only when it is set.
     */
    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        result = 31 * result + defaultHint.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + (textError?.hashCode() ?: 0)
        result = 31 * result + position
        return 31 * result + if (onDeleteClick != null) 1 else 0
    }

    override fun id(id: Long): EpoxyModel<CookingStepEditItemHolder> {
        super.id(id)
        return this
    }

    override fun toString(): String =
        "CookingStepEditItemEpoxyModel_{defaultHint=$defaultHint, defaultValue=$defaultValue, textError=$textError, " +
            "position=$position}" + super.toString()

    override fun createNewHolder(parent: android.view.ViewParent): CookingStepEditItemHolder = CookingStepEditItemHolder()
}
