/*
 * Epoxy model for a servings control holding a count, an info flag and two no-argument Kotlin
 * callbacks. Fluent setters call onMutation before writing. equals and hashCode compare the count
 * and flag by value and the callbacks only by whether each is set, which the bind hooks rely on to
 * detect changes made after adding.
 */
package app.epoxy.model;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class ServingEpoxyModel
  extends RecipeServingModel
  implements GeneratedModel<RecipeServingModel.RecipeServingHolder> {
  public ServingEpoxyModel() {
    super();
    // The count defaults to 1 until servings is called; the setter itself accepts any int, zero or
    // negative included.
    this.servings = 1;
  }

  @Override
  public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, RecipeServingModel.RecipeServingHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(RecipeServingModel.RecipeServingHolder holder) {
  }

  @Override
  public final void unbind(RecipeServingModel.RecipeServingHolder holder) {
  }

  @Override
  public final void handlePostBind(RecipeServingModel.RecipeServingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, RecipeServingModel.RecipeServingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Order matters: super.addTo runs first, then Epoxy records the hash compared in handlePreBind
    // and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ServingEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecipeServingModel other = (ServingEpoxyModel) o;
    if (this.servings != other.servings) {
      return false;
    }
    if (this.showInfo != other.showInfo) {
      return false;
    }
    // Listeners are only compared by presence.
    if ((this.onIncrease == null) != (other.onIncrease == null)) {
      return false;
    }
    // A different non-null servingsListener or onIncrease still leaves the models equal.
    return (this.servingsListener == null) == (other.servingsListener == null);
  }

  @Override
  public final int hashCode() {
    // The count is added as a raw int. With base hash S, 2 servings, showInfo true and both
    // callbacks set, the result is (((S*31^5 + 2)*31 + 1)*31 + 1)*31 + 1, wrapping on overflow.
    return (((super.hashCode() * 28629151 + this.servings) * 31 + (this.showInfo ? 1 : 0)) * 31
        + (this.onIncrease != null ? 1 : 0)) * 31 + (this.servingsListener != null ? 1 : 0);
  }

  public final ServingEpoxyModel servings(int servings) {
    // Runs before the assignment so a change to an already added model is reported.
    onMutation();
    this.servings = servings;
    return this;
  }

  public final ServingEpoxyModel showInfo(boolean showInfo) {
    onMutation();
    this.showInfo = showInfo;
    return this;
  }

  public final ServingEpoxyModel onIncrease(kotlin.jvm.functions.Function0<? extends Object> onIncrease) {
    onMutation();
    this.onIncrease = onIncrease;
    return this;
  }

  public final ServingEpoxyModel servingsListener(kotlin.jvm.functions.Function0<? extends Object> servingsListener) {
    onMutation();
    this.servingsListener = servingsListener;
    return this;
  }

  /**
   * Narrows the return type so this class's setters can follow in a chain; id(long) returns
   * EpoxyModel instead.
   */
  @Override
  public final ServingEpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // Labels the count servingSize; the callbacks are not printed.
    StringBuilder builder = new StringBuilder("ServingEpoxyModel_{servingSize=");
    builder.append(this.servings);
    builder.append(", showInfo=");
    builder.append(this.showInfo);
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public final void onVisibilityStateChanged(int state, RecipeServingModel.RecipeServingHolder holder) {
  }

  @Override
  public final RecipeServingModel.RecipeServingHolder createNewHolder(android.view.ViewParent parent) {
    return new RecipeServingModel.RecipeServingHolder();
  }
}
