/*
 * Epoxy model wrapping LabelEpoxyModel whose only compared and hashed state, beyond the
 * superclass, is the text field. text() calls onMutation and then setText. addTo registers the
 * model and records it for debug validation, and the pre- and post-bind hooks then verify that
 * nothing has changed since. Callbacks with empty bodies do nothing.
 */
package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class LabelEpoxyModel2 extends LabelEpoxyModel implements GeneratedModel<LabelEpoxyModel.LabelViewHolder> {

  public LabelEpoxyModel2() {
    // Starts text as an empty string rather than null, so an untouched model takes the non-null
    // branches in equals and hashCode and prints that value.
    text = "";
  }

  @Override
  public final void onVisibilityChanged(float p0, float p1, int p2, int p3,
      LabelEpoxyModel.LabelViewHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(LabelEpoxyModel.LabelViewHolder holder) {
  }

  @Override
  public final void unbind(LabelEpoxyModel.LabelViewHolder holder) {
  }

  // Checks that the model was not changed while it was being bound.
  @Override
  public final void handlePostBind(LabelEpoxyModel.LabelViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Checks that the model was not changed after it was added to the controller.
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, LabelEpoxyModel.LabelViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LabelEpoxyModel2)) return false;
    if (!super.equals(o)) return false;
    LabelEpoxyModel2 that = (LabelEpoxyModel2) o;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The text hash is added without a further multiply by 31. Superclass hash 2 and null text
    // give 2 * 28629151 + 0 = 57258302; a larger product wraps on int overflow.
    int result = super.hashCode() * 28629151;
    result = result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public final LabelEpoxyModel2 id(long p0) {
    // Returns this with the subclass type so chained calls can reach text.
    super.id(p0);
    return this;
  }

  @Override
  public final void onVisibilityStateChanged(int p0, LabelEpoxyModel.LabelViewHolder holder) {
  }

  @Override
  public final String toString() {
    return "LabelEpoxyModel_{"
        + "label=" + text
        + "}"
        + super.toString();
  }

  // Creates the view holder for this model.
  @Override
  public final LabelEpoxyModel.LabelViewHolder createNewHolder(android.view.ViewParent parent) {
    return new LabelEpoxyModel.LabelViewHolder();
  }

  @Override
  public final LabelEpoxyModel2 id(CharSequence id) {
    super.id(id);
    return this;
  }

  public final LabelEpoxyModel2 text(String text) {
    onMutation();
    // onMutation must come before setText so the check runs while the model still holds its old
    // value.
    setText(text);
    return this;
  }
}
