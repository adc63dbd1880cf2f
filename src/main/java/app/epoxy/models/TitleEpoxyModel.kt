/*
 * Fluent, validating subclass of TitleModel in the shape Epoxy generates for its models. Its init
 * sets defaults that make TitleModel.bind show the plain title with the global top margin. The
 * title, titleRes and showDivider setters each call onMutation before writing and return this, so
 * calls can be chained. useOwnPadding and paddingTop have no fluent setter here, but they still
 * take part in equals, hashCode and toString, so changing them changes how Epoxy diffs the model.
 * addTo records the state, and the pre-bind and post-bind hooks fail if that state changed after
 * the model was added.
 */
package app.epoxy.models

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class TitleEpoxyModel_ : TitleModel(), GeneratedModel<TitleModel.TitleHolder> {
  /**
   * titleRes -1 fails bind's titleRes > 0 test, so the text falls back to title. paddingTop -1
   * fails its > 0 test, so global_top_margin is used.
   */
  init {
    title = ""
    titleRes = -1
    paddingTop = -1
  }

  fun title(title: String): TitleEpoxyModel_ {
    // Must come before the write, so Epoxy can reject changes to a model that is already added to
    // a controller.
    onMutation()
    this.title = title
    return this
  }

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    objectToBind: TitleModel.TitleHolder,
    position: Int
  ) {
    // Compares the current hash with the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun handlePostBind(objectToBind: TitleModel.TitleHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TitleEpoxyModel_) return false
    // super.equals first compares the base model fields, such as the id, and then each of the five
    // attributes is checked.
    if (!super.equals(other)) return false
    if (this.title != other.title) return false
    if (this.titleRes != other.titleRes) return false
    if (this.useOwnPadding != other.useOwnPadding) return false
    if (this.showDivider != other.showDivider) return false
    if (this.paddingTop != other.paddingTop) return false
    return true
  }

  override fun hashCode(): Int {
    // 28629151 = 31^5
    var result = super.hashCode() * 28629151
    result += (title?.hashCode() ?: 0)
    result = 31 * result + titleRes
    result = 31 * result + (if (useOwnPadding) 1 else 0)
    result = 31 * result + (if (showDivider) 1 else 0)
    result = 31 * result + paddingTop
    return result
  }

  override fun id(id: CharSequence?): TitleEpoxyModel_ {
    super.id(id)
    return this
  }

  fun titleRes(titleRes: Int): TitleEpoxyModel_ {
    // Without onMutation, a change made after the model was added would only be caught later, by
    // the bind checks.
    onMutation()
    this.titleRes = titleRes
    return this
  }

  fun showDivider(showDivider: Boolean): TitleEpoxyModel_ {
    onMutation()
    this.showDivider = showDivider
    return this
  }

  override fun id(id: Long): TitleEpoxyModel_ {
    super.id(id)
    return this
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleTop: Int,
    visibleBottom: Int,
    holder: TitleModel.TitleHolder
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop,
        visibleBottom, holder)
  }

  override fun toString(): String {
    return "TitleEpoxyModel_{" +
        "title=" + title +
        ", titleRes=" + titleRes +
        ", useOwnPadding=" + useOwnPadding +
        ", showDivider=" + showDivider +
        ", paddingTop=" + paddingTop +
        "}" +
        super.toString()
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    holder: TitleModel.TitleHolder
  ) {
    super.onVisibilityStateChanged(visibilityState, holder)
  }

  override fun onViewAttachedToWindow(holder: TitleModel.TitleHolder) {
    super.onViewAttachedToWindow(holder)
  }

  override fun unbind(holder: TitleModel.TitleHolder) {
    super.unbind(holder)
  }

  /**
   * The parent is unused. Each call returns a new holder for Epoxy to bind.
   */
  override fun createNewHolder(parent: ViewParent): TitleModel.TitleHolder {
    return TitleModel.TitleHolder()
  }
}
