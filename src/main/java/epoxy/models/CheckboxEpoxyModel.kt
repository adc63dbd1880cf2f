/*
 * Adapts the checkbox row model to an Epoxy controller: debug checks that the model is not changed
 * after being added, holder creation, value equality and hashing, and a reset of the recycled
 * checkbox on unbind. equals and hashCode cover the same five fields, with the callback reduced to
 * set or unset. Any field read there must stay fixed once addTo has run, because the bind hooks
 * compare hashes.
 */
package epoxy.models

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GeneratedModel

class CheckboxEpoxyModel : CheckboxModel(), GeneratedModel<CheckboxModel.CheckboxHolder> {

  /**
   * Gives label and itemId empty-string values before any caller sets them, so hashing and
   * toString have something to read.
   */
  init {
    label = ""
    itemId = ""
  }

  override fun handlePostBind(holder: CheckboxModel.CheckboxHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: CheckboxModel.CheckboxHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  override fun createNewHolder(parent: android.view.ViewParent): CheckboxModel.CheckboxHolder {
    return CheckboxModel.CheckboxHolder()
  }

  override fun onViewAttachedToWindow(holder: CheckboxModel.CheckboxHolder) {
  }

  /**
   * Clears the listener so a recycled view cannot call this model's callback. It then sets the box
   * unchecked with jumpDrawablesToCurrentState, so the reused view shows the new state without
   * playing the check animation.
   */
  override fun unbind(holder: CheckboxModel.CheckboxHolder) {
    super.unbind(holder)
    val checkbox = holder.binding.checkboxView
    checkbox.setOnClickListener(null)
    checkbox.isChecked = false
    checkbox.jumpDrawablesToCurrentState()
    checkbox.text = ""
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other is CheckboxEpoxyModel) {
      if (!super.equals(other)) {
        return false
      }
      val that = other
      if (this.label != that.label) {
        return false
      }
      if (this.itemId != that.itemId) {
        return false
      }
      if (this.checked != that.checked) {
        return false
      }
      if (this.iconSource != that.iconSource) {
        return false
      }
      // Callbacks count only by whether they are set: two models with different non-null
      // onCheckedChange lambdas are equal, so swapping one callback for another does not mark the
      // model as changed.
      if ((this.onCheckedChange == null) != (that.onCheckedChange == null)) {
        return false
      }
      return true
    }
    return false
  }

  override fun hashCode(): Int {
    // 31^4: four always-unset listener slots of the generated model
    var result = super.hashCode() * 923521
    result = 31 * result + (label?.hashCode() ?: 0)
    result = 31 * result + (itemId?.hashCode() ?: 0)
    result = 31 * result + (if (checked) 1 else 0)
    result = 31 * result + (iconSource?.hashCode() ?: 0)
    result = 31 * result + (if (onCheckedChange != null) 1 else 0)
    return result
  }

  override fun id(id: Long): CheckboxEpoxyModel {
    super.id(id)
    return this
  }

  override fun onVisibilityStateChanged(visibilityState: Int, holder: CheckboxModel.CheckboxHolder) {
    super.onVisibilityStateChanged(visibilityState, holder)
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleTop: Int, visibleBottom: Int, holder: CheckboxModel.CheckboxHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder)
  }

  override fun toString(): String {
    return ("CheckboxEpoxyModel_{"
        + "text=" + label
        + ", checkboxId=" + itemId
        + ", checked=" + checked
        + ", iconType=" + iconSource
        + "}" + super.toString())
  }
}
