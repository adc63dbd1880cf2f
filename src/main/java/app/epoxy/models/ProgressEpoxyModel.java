/*
 * Epoxy model on ProgressModel that adds no state of its own. addTo gives it to a controller and
 * records its hash, and the bind hooks compare against that record, so only base-model state can
 * trip them. Equality and hashing defer entirely to the base class.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class ProgressEpoxyModel extends ProgressModel implements GeneratedModel<ProgressModel.ProgressHolder> {
  @Override
  public void onVisibilityChanged(float visibleHeightFraction, float visibleWidthFraction, int visibleHeight,
      int visibleWidth, ProgressModel.ProgressHolder object) {
  }

  @Override
  public void onViewAttachedToWindow(ProgressModel.ProgressHolder object) {
  }

  @Override
  public void unbind(ProgressModel.ProgressHolder object) {
  }

  @Override
  public void handlePostBind(final ProgressModel.ProgressHolder object, final int position) {
     // Fails under debug validation only if base state changed during bind.
     validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final ProgressModel.ProgressHolder object, int position) {
     // Flags base changes made between adding and binding.
     validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the add-time hash for the bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProgressEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // No own fields, so equality is exactly the type check plus the base comparison.
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 == 31^4
    int result = super.hashCode() * 923521;
    // Base hash times 31^4 with nothing added; e.g. base 3 gives 3 × 923521 = 2770563.
    return result;
  }

  @Override
  public ProgressEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "ProgressEpoxyModel_{}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int state, ProgressModel.ProgressHolder object) {
  }

  @Override
  public ProgressModel.ProgressHolder createNewHolder(android.view.ViewParent parent) {
    // New holder each call; parent is ignored.
    return new ProgressModel.ProgressHolder();
  }
}
