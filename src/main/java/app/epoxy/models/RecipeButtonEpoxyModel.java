/*
 * Epoxy model on RecipeButtonModel with text, an optional icon resource and a click listener, set
 * through chained final setters that run onMutation first. addTo hands it to a controller and
 * records its hash, which the bind hooks then compare with, so all setters must run before adding.
 * Text and icon count toward equality and hashing by value, the listener only by presence.
 */
package app.epoxy.models;

import app.base.UiText;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class RecipeButtonEpoxyModel extends RecipeButtonModel implements GeneratedModel<RecipeButtonModel.RecipeButtonHolder> {
  public RecipeButtonEpoxyModel() {
    // Gives text a non-null default, so a model whose text is never set still compares and hashes
    // by this value instead of null.
    text = new UiText.Resource(0, java.util.Collections.emptyList());
  }

  @Override
  public void onVisibilityChanged(float visibleHeightFraction, float visibleWidthFraction, int visibleHeight,
      int visibleWidth, RecipeButtonModel.RecipeButtonHolder object) {
  }

  @Override
  public void onViewAttachedToWindow(RecipeButtonModel.RecipeButtonHolder object) {
  }

  @Override
  public void unbind(RecipeButtonModel.RecipeButtonHolder object) {
  }

  @Override
  public void handlePostBind(final RecipeButtonModel.RecipeButtonHolder object, final int position) {
     // Fails under debug validation when bind changed text, icon or listener presence.
     validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final RecipeButtonModel.RecipeButtonHolder object, int position) {
     // Catches setter calls made after adding and before binding.
     validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the add-time hash that both bind hooks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RecipeButtonEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecipeButtonEpoxyModel that = (RecipeButtonEpoxyModel) o;
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    // iconRes is a nullable Integer, so it is compared with a null-safe equals rather than by int
    // value.
    if (iconRes != null ? !iconRes.equals(that.iconRes) : that.iconRes != null) {
      return false;
    }
    // Listener compared only by null-ness; distinct non-null listeners leave the models equal.
    if (!(that.clickListener == null) != !(this.clickListener == null)) {
       return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (iconRes != null ? iconRes.hashCode() : 0);
    // Hash example: base 0, text hash 4, icon 7, listener set gives (4 × 31 + 7) × 31 + 1 = 4062.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  public final RecipeButtonEpoxyModel text(UiText text) {
    // Placed before the write so Epoxy can reject it once the model is in a controller.
    onMutation();
    this.text = text;
    return this;
  }

  public final RecipeButtonEpoxyModel iconRes(Integer iconRes) {
    onMutation();
    this.iconRes = iconRes;
    return this;
  }

  public final RecipeButtonEpoxyModel clickListener(kotlin.jvm.functions.Function0<kotlin.Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public RecipeButtonEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    // Leaves out the listener; only text and iconRes are printed before the base string.
    return "RecipeButtonEpoxyModel_{"
        + "text=" + text
        + ", iconRes=" + iconRes
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int state, RecipeButtonModel.RecipeButtonHolder object) {
  }

  @Override
  public RecipeButtonModel.RecipeButtonHolder createNewHolder(android.view.ViewParent parent) {
    return new RecipeButtonModel.RecipeButtonHolder();
  }

}
