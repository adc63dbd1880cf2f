/*
 * Fluent, validating subclass of BigTitleModel in the shape Epoxy generates for its models. Each
 * setter calls onMutation before it writes, and each setter and id overload returns this, so calls
 * can be chained. addTo registers the model and then records its state for debug checks.
 * handlePreBind and handlePostBind compare against that record, so they catch changes made after
 * the model was added or during bind. equals and hashCode cover title and useOwnPadding on top of
 * the base fields, and Epoxy's diffing uses them to decide whether a row must be rebound.
 * createNewHolder supplies the holder whose binding the base bind fills in.
 */
package app.epoxy.models

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class BigTitleEpoxyModel_ : BigTitleModel(), GeneratedModel<BigTitleModel.BigTitleHolder> {
  /**
   * Gives the lateinit title a value, so reading it before title(...) is called does not throw.
   */
  init {
    title = ""
  }

  fun title(title: String): BigTitleEpoxyModel_ {
    // Must come before the write, so Epoxy can reject changes to a model that is already added to
    // a controller.
    onMutation()
    this.title = title
    return this
  }

  fun useOwnPadding(useOwnPadding: Boolean): BigTitleEpoxyModel_ {
    onMutation()
    this.useOwnPadding = useOwnPadding
    return this
  }

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    objectToBind: BigTitleModel.BigTitleHolder,
    position: Int
  ) {
    // Checks the model's current hash against the one recorded in addTo, at the given adapter
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun handlePostBind(objectToBind: BigTitleModel.BigTitleHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    // Runs after super.addTo, so the recorded state is the state the controller actually holds.
    addWithDebugValidation(controller)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BigTitleEpoxyModel_) return false
    // super.equals compares the base model fields, such as the id, before this class's attributes
    // are checked.
    if (!super.equals(other)) return false
    if (this.title != other.title) return false
    if (this.useOwnPadding != other.useOwnPadding) return false
    return true
  }

  /**
   * Worked example: a base hash of 1, a title hash of 0 and useOwnPadding true give 28629151, then
   * 28629151, then 31*28629151+1 = 887503682. Larger values wrap around on Int overflow.
   */
  override fun hashCode(): Int {
    // 28629151 = 31^5
    var result = super.hashCode() * 28629151
    result += (title?.hashCode() ?: 0)
    result = 31 * result + (if (useOwnPadding) 1 else 0)
    return result
  }

  override fun id(id: CharSequence?): BigTitleEpoxyModel_ {
    super.id(id)
    return this
  }

  override fun id(id: Long): BigTitleEpoxyModel_ {
    super.id(id)
    return this
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleTop: Int,
    visibleBottom: Int,
    holder: BigTitleModel.BigTitleHolder
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop,
        visibleBottom, holder)
  }

  override fun toString(): String {
    return "BigTitleEpoxyModel_{" +
        "title=" + title +
        ", useOwnPadding=" + useOwnPadding +
        "}" +
        super.toString()
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    holder: BigTitleModel.BigTitleHolder
  ) {
    super.onVisibilityStateChanged(visibilityState, holder)
  }

  override fun onViewAttachedToWindow(holder: BigTitleModel.BigTitleHolder) {
    super.onViewAttachedToWindow(holder)
  }

  override fun unbind(holder: BigTitleModel.BigTitleHolder) {
    super.unbind(holder)
  }

  /**
   * The parent is not used. Each call returns a new holder, and Epoxy binds that holder to the
   * inflated view.
   */
  override fun createNewHolder(parent: ViewParent): BigTitleModel.BigTitleHolder {
    return BigTitleModel.BigTitleHolder()
  }
}
