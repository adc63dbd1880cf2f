/*
 * Epoxy model with no state of its own. It adds Epoxy's debug-validation hooks to the base
 * empty-search model, and its equals and hashCode defer entirely to the base class.
 */
package app.epoxy.model;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class RecipeSwapIngredientEmptyEpoxyModel
  extends SwapSearchEmptyModel
  implements GeneratedModel<SwapSearchEmptyModel.SwapSearchEmptyHolder> {
  @Override
  public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, SwapSearchEmptyModel.SwapSearchEmptyHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(SwapSearchEmptyModel.SwapSearchEmptyHolder holder) {
  }

  @Override
  public final void unbind(SwapSearchEmptyModel.SwapSearchEmptyHolder holder) {
  }

  @Override
  public final void handlePostBind(SwapSearchEmptyModel.SwapSearchEmptyHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, SwapSearchEmptyModel.SwapSearchEmptyHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first; the debug call then records the hash that the pre- and post-bind
    // checks compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RecipeSwapIngredientEmptyEpoxyModel)) {
      return false;
    }
    // With no fields of its own, two instances are equal exactly when the base class says so.
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 923521 is 31 to the fourth power; with nothing else to add, the hash is the base hash scaled
    // by it, wrapping on int overflow.
    return super.hashCode() * 923521;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // The empty braces show there are no fields of its own; the base class's text follows.
    StringBuilder builder = new StringBuilder("RecipeSwapIngredientEmptyEpoxyModel_{}");
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public final void onVisibilityStateChanged(int state, SwapSearchEmptyModel.SwapSearchEmptyHolder holder) {
  }

  @Override
  public final SwapSearchEmptyModel.SwapSearchEmptyHolder createNewHolder(android.view.ViewParent parent) {
    return new SwapSearchEmptyModel.SwapSearchEmptyHolder();
  }
}
