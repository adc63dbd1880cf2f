/*
 * Epoxy model on NetworkErrorModel whose only own state is a click listener, compared and hashed
 * through the listener's own equals and hashCode. addTo passes it to a controller and stores its
 * hash; the two bind hooks compare the live hash with that stored value. Because the listener is
 * matched by equality rather than presence, a listener object that is not equal to the previous
 * one makes the model differ.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class NetworkErrorEpoxyModel extends NetworkErrorModel implements GeneratedModel<NetworkErrorModel.NetworkErrorHolder> {
  @Override
  public void onVisibilityChanged(float visibleHeightFraction, float visibleWidthFraction, int visibleHeight,
      int visibleWidth, NetworkErrorModel.NetworkErrorHolder object) {
  }

  @Override
  public void onViewAttachedToWindow(NetworkErrorModel.NetworkErrorHolder object) {
  }

  @Override
  public void unbind(NetworkErrorModel.NetworkErrorHolder object) {
  }

  @Override
  public void handlePostBind(final NetworkErrorModel.NetworkErrorHolder object, final int position) {
     // Under debug validation, fails when bind altered the listener or base state, as the hash
     // then differs from the stored one.
     validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final NetworkErrorModel.NetworkErrorHolder object, int position) {
     // Catches listener or base changes made after adding and before binding.
     validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the hash the bind hooks check against.
    addWithDebugValidation(controller);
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
    // Listeners compared with equals, null-safely: two nulls match; a listener not equal to the
    // other's counts as a change and leads Epoxy to rebind.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Uses the listener's own hashCode, consistent with the equals above; null adds 0.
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
  public void onVisibilityStateChanged(int state, NetworkErrorModel.NetworkErrorHolder object) {
  }

  @Override
  public NetworkErrorModel.NetworkErrorHolder createNewHolder(android.view.ViewParent parent) {
    // A fresh holder per call; the parent argument is not used.
    return new NetworkErrorModel.NetworkErrorHolder();
  }
}
