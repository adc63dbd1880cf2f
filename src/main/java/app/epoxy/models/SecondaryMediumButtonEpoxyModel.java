/*
 * Epoxy model on SecondaryButtonModel holding a text resource id and a click listener, both set by
 * chained final setters that call onMutation before writing. addTo registers it with a controller
 * and records its hash; the bind hooks compare the current hash with that record. The id counts by
 * value in equality and hashing, the listener only by presence.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class SecondaryMediumButtonEpoxyModel extends SecondaryButtonModel implements GeneratedModel<SecondaryButtonModel.SecondaryButtonHolder> {
  public SecondaryMediumButtonEpoxyModel() {
    // Default id, so an unset model compares and hashes with -1 rather than 0.
    textResId = -1;
  }

  @Override
  public void onVisibilityChanged(float visibleHeightFraction, float visibleWidthFraction, int visibleHeight,
      int visibleWidth, SecondaryButtonModel.SecondaryButtonHolder object) {
  }

  @Override
  public void onViewAttachedToWindow(SecondaryButtonModel.SecondaryButtonHolder object) {
  }

  @Override
  public void unbind(SecondaryButtonModel.SecondaryButtonHolder object) {
  }

  @Override
  public void handlePostBind(final SecondaryButtonModel.SecondaryButtonHolder object, final int position) {
     // Under debug validation, fails if bind changed the id or listener presence.
     validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final SecondaryButtonModel.SecondaryButtonHolder object, int position) {
     // Detects changes made after adding and before binding.
     validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the add-time hash used by both bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SecondaryMediumButtonEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SecondaryMediumButtonEpoxyModel that = (SecondaryMediumButtonEpoxyModel) o;
    // Plain int comparison; the default -1 matches only another unset model or an explicit -1.
    if (textResId != that.textResId) {
       return false;
    }
    // Null-ness only: any two non-null listeners count as equal.
    if (!(that.clickListener == null) != !(this.clickListener == null)) {
       return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + textResId;
    // Example: base 0, id 10, no listener gives 10 × 31 + 0 = 310; adding a listener makes it 311.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  public final SecondaryMediumButtonEpoxyModel textResId(int textResId) {
    // Lets Epoxy reject the change once the model has been added.
    onMutation();
    this.textResId = textResId;
    return this;
  }

  public final SecondaryMediumButtonEpoxyModel clickListener(kotlin.jvm.functions.Function0<kotlin.Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public SecondaryMediumButtonEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    // Prints only the id; the listener is left out.
    return "SecondaryMediumButtonEpoxyModel_{"
        + "textResId=" + textResId
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int state, SecondaryButtonModel.SecondaryButtonHolder object) {
  }

  @Override
  public SecondaryButtonModel.SecondaryButtonHolder createNewHolder(android.view.ViewParent parent) {
    return new SecondaryButtonModel.SecondaryButtonHolder();
  }

}
