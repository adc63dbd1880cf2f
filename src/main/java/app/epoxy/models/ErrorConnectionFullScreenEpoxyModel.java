package app.epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated model for the full-screen connection-error row. Equality and hash cover only the
 * superclass state plus whether a click listener is set.
 */
public final class ErrorConnectionFullScreenEpoxyModel extends NetworkErrorFullScreenModel implements GeneratedModel<NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder> {
  @Override
  public void t(float visibleHeightFraction, float visibleWidthFraction, int visibleHeight,
      int visibleWidth, NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object) {
  }

  @Override
  public void B(NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object) {
  }

  @Override
  public void v(NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object) {
  }

  @Override
  public void a(final int position, final NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object) {
     // Each bind-time hook passes its position and a fixed message to w; the two messages differ
     // only in which stage they name.
     w(position, "The model was changed during the bind call.");
  }

  @Override
  public void b(int position, final NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object) {
     w(position, "The model was changed between being added to the controller and being bound.");
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    controller.addInternal(this);
    // Runs only after addInternal has registered this model with the controller.
    d(controller);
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
    // Only null versus non-null is compared, so swapping one listener for another never counts as
    // a change, and the old listener may stay bound.
    if (!(that.clickListener == null) != !(this.clickListener == null)) {
       return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Adds 1 or 0 so the hash agrees with equals, which ignores listener identity. Overflow in the
    // multiply simply wraps in int arithmetic.
    result = result + (clickListener != null ? 1 : 0);
    return result;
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
  public void u(int state, NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder object) {
  }

  @Override
  public NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder y() {
    return new NetworkErrorFullScreenModel.NetworkErrorFullScreenHolder();
  }

}
