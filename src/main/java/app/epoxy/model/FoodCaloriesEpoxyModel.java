/*
 * Epoxy model for a single line of text, set through the fluent calories setter. equals and
 * hashCode extend the base model's state with that text, and the pre- and post-bind hooks use them
 * to detect a change between adding and binding.
 */
package app.epoxy.model;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class FoodCaloriesEpoxyModel
  extends SingleTextModel
  implements GeneratedModel<SingleTextModel.SingleTextHolder> {
  public FoodCaloriesEpoxyModel() {
    super();
    // Starts as an empty string, so the text stays non-null unless calories is given null.
    this.text = "";
  }

  @Override
  public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, SingleTextModel.SingleTextHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(SingleTextModel.SingleTextHolder holder) {
  }

  @Override
  public final void unbind(SingleTextModel.SingleTextHolder holder) {
  }

  @Override
  public final void handlePostBind(SingleTextModel.SingleTextHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, SingleTextModel.SingleTextHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // Registers through super.addTo first, then lets Epoxy record the model's hash for the
    // bind-time checks when debug validation is enabled.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FoodCaloriesEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleTextModel other = (FoodCaloriesEpoxyModel) o;
    String text = this.text;
    if (text != null ? !text.equals(other.text) : other.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The base hash is scaled by 31^5, the text hash is added, and the sum is multiplied by 31.
    // With a null text the result is super.hashCode() times 31^6, with int overflow wrapping.
    int result = super.hashCode() * 28629151;
    String text = this.text;
    return (result + (text != null ? text.hashCode() : 0)) * 31;
  }

  public final FoodCaloriesEpoxyModel calories(String calories) {
    // Called before the write so Epoxy can flag a change made after the model was added to a
    // controller.
    onMutation();
    this.text = calories;
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("FoodCaloriesEpoxyModel_{calories=");
    builder.append(this.text);
    builder.append(", useOwnPadding=");
    builder.append(false);
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public final void onVisibilityStateChanged(int state, SingleTextModel.SingleTextHolder holder) {
  }

  @Override
  public final SingleTextModel.SingleTextHolder createNewHolder(android.view.ViewParent parent) {
    return new SingleTextModel.SingleTextHolder();
  }
}
