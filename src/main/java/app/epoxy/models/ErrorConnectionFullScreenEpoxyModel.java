/*
 * Epoxy model layered on NetworkErrorFullScreenModel whose only own state is a click listener. A
 * controller takes it through addTo, which also records its hash; the pre- and post-bind hooks
 * later compare the current hash against that record. equals and hashCode look only at whether the
 * listener is set, so replacing one listener with another never makes the model differ. Chained
 * setters route through onMutation before writing.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class ErrorConnectionFullScreenEpoxyModel extends NetworkErrorFullScreenModel implements GeneratedModel<NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder> {
  @Override
  public void onVisibilityChanged(float visibleHeightFraction, float visibleWidthFraction, int visibleHeight,
      int visibleWidth, NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object) {
  }

  @Override
  public void onViewAttachedToWindow(NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object) {
  }

  @Override
  public void unbind(NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object) {
  }

  @Override
  public void handlePostBind(final NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object, final int position) {
     // Runs after bind; under Epoxy's debug validation it fails if hashCode no longer matches the
     // value recorded at add time, meaning bind itself changed a compared field.
     validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object, int position) {
     // Same check before bind, catching a setter called after the model was already added to the
     // controller.
     validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash taken at add time, the baseline both bind hooks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ErrorConnectionFullScreenEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ErrorConnectionFullScreenEpoxyModel that = (ErrorConnectionFullScreenEpoxyModel) o;
    // Listeners are compared only by null-ness: two models with different non-null listeners are
    // equal, so a fresh lambda on each rebuild is not a change.
    if (!(that.clickListener == null) != !(this.clickListener == null)) {
       return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Adds 1 when a listener is set, matching equals; e.g. base hash 2 with a listener gives 2 ×
    // 28629151 + 1 = 57258303, and int overflow just wraps.
    result = result + (clickListener != null ? 1 : 0);
    return result;
  }

  public ErrorConnectionFullScreenEpoxyModel clickListener(kotlin.jvm.functions.Function0<kotlin.Unit> clickListener) {
    // Called before the write so Epoxy can reject changes to a model already added to a
    // controller.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public ErrorConnectionFullScreenEpoxyModel id(CharSequence id) {
    // Overridden only to return this type so id calls chain with the setters.
    super.id(id);
    return this;
  }

  @Override
  public ErrorConnectionFullScreenEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "ErrorConnectionFullScreenEpoxyModel_{}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int state, NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object) {
  }

  @Override
  public NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder createNewHolder(android.view.ViewParent parent) {
    return new NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder();
  }

}
