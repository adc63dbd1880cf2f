package app.epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated model for an inline network-error row. Unlike the full-screen variants, the click
 * listener is compared with equals, not by presence.
 */
public final class NetworkErrorEpoxyModel extends NetworkErrorModel implements GeneratedModel<NetworkErrorModel.NetworkErrorHolder> {
  @Override
  public void t(float visibleHeightFraction, float visibleWidthFraction, int visibleHeight,
      int visibleWidth, NetworkErrorModel.NetworkErrorHolder object) {
  }

  @Override
  public void B(NetworkErrorModel.NetworkErrorHolder object) {
  }

  @Override
  public void v(NetworkErrorModel.NetworkErrorHolder object) {
  }

  @Override
  public void a(final int position, final NetworkErrorModel.NetworkErrorHolder object) {
     // Position and a fixed message go to w; the two hooks differ only in the stage named.
     w(position, "The model was changed during the bind call.");
  }

  @Override
  public void b(int position, final NetworkErrorModel.NetworkErrorHolder object) {
     w(position, "The model was changed between being added to the controller and being bound.");
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    controller.addInternal(this);
    // Runs only after this model is registered through addInternal.
    d(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NetworkErrorEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NetworkErrorEpoxyModel that = (NetworkErrorEpoxyModel) o;
    // For lambdas that do not override equals, a fresh instance each build compares unequal, so
    // the row counts as changed and is rebound.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Uses the listener's own hash so that hashCode stays consistent with the equals check above.
    result = result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public NetworkErrorEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "NetworkErrorEpoxyModel_{}" + super.toString();
  }

  @Override
  public void u(int state, NetworkErrorModel.NetworkErrorHolder object) {
  }

  @Override
  public NetworkErrorModel.NetworkErrorHolder y() {
    return new NetworkErrorModel.NetworkErrorHolder();
  }
}
