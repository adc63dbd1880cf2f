/*
 * Epoxy model on LoadingErrorFullScreenModel that holds just a click listener. addTo hands it to a
 * controller and stores its hash, and the pre- and post-bind hooks compare the current hash with
 * that stored one. Listener identity plays no part in equality or hashing; only whether one is
 * present counts, so every listener change made before adding must go through the chained setter.
 * Holders are created fresh with no use of the parent view.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class ErrorLoadingFullScreenEpoxyModel extends LoadingErrorFullScreenModel implements GeneratedModel<LoadingErrorFullScreenModel.LoadingErrorFullScreenHolder> {
  @Override
  public void onVisibilityChanged(float visibleHeightFraction, float visibleWidthFraction, int visibleHeight,
      int visibleWidth, LoadingErrorFullScreenModel.LoadingErrorFullScreenHolder object) {
  }

  @Override
  public void onViewAttachedToWindow(LoadingErrorFullScreenModel.LoadingErrorFullScreenHolder object) {
  }

  @Override
  public void unbind(LoadingErrorFullScreenModel.LoadingErrorFullScreenHolder object) {
  }

  @Override
  public void handlePostBind(final LoadingErrorFullScreenModel.LoadingErrorFullScreenHolder object, final int position) {
     // After bind, fails under debug validation when the hash differs from the one stored by
     // addTo, pointing at bind as the place that changed the model.
     validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final LoadingErrorFullScreenModel.LoadingErrorFullScreenHolder object, int position) {
     // Before bind, the same comparison flags edits made between adding and binding.
     validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the add-time hash that the bind hooks rely on.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ErrorLoadingFullScreenEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ErrorLoadingFullScreenEpoxyModel that = (ErrorLoadingFullScreenEpoxyModel) o;
    // Only null versus non-null matters here, so two distinct listener objects still leave the
    // models equal and avoid a rebind.
    if (!(that.clickListener == null) != !(this.clickListener == null)) {
       return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // The listener contributes 1 or 0, keeping hashCode consistent with the null-only equals; base
    // 1 with no listener gives 28629151.
    result = result + (clickListener != null ? 1 : 0);
    return result;
  }

  public ErrorLoadingFullScreenEpoxyModel clickListener(kotlin.jvm.functions.Function0<kotlin.Unit> clickListener) {
    // onMutation lets Epoxy refuse the write once the model sits in a controller.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public ErrorLoadingFullScreenEpoxyModel id(CharSequence id) {
    // Returns this subtype so chained calls keep access to clickListener.
    super.id(id);
    return this;
  }

  @Override
  public ErrorLoadingFullScreenEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "ErrorLoadingFullScreenEpoxyModel_{}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int state, LoadingErrorFullScreenModel.LoadingErrorFullScreenHolder object) {
  }

  @Override
  public LoadingErrorFullScreenModel.LoadingErrorFullScreenHolder createNewHolder(android.view.ViewParent parent) {
    return new LoadingErrorFullScreenModel.LoadingErrorFullScreenHolder();
  }

}
