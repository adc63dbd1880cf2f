/*
 * Epoxy model on ShareModel whose own state is the onClick value, compared and hashed through that
 * value's equals and hashCode. addTo passes it to a controller and records its hash; the pre- and
 * post-bind hooks compare the current hash with the recorded one. An onClick that is not equal to
 * the previous one therefore makes the model differ.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class ShareEpoxyModel extends ShareModel implements GeneratedModel<ShareModel.ShareHolder> {
  @Override
  public void onVisibilityChanged(float visibleHeightFraction, float visibleWidthFraction, int visibleHeight,
      int visibleWidth, ShareModel.ShareHolder object) {
  }

  @Override
  public void onViewAttachedToWindow(ShareModel.ShareHolder object) {
  }

  @Override
  public void unbind(ShareModel.ShareHolder object) {
  }

  @Override
  public void handlePostBind(final ShareModel.ShareHolder object, final int position) {
     // Fails under debug validation if bind changed onClick or base state.
     validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final ShareModel.ShareHolder object, int position) {
     // Flags changes made between adding and binding.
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
    if (!(o instanceof ShareEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShareEpoxyModel that = (ShareEpoxyModel) o;
    // Null-safe equals on onClick: a value that is not equal to the other's counts as a change.
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Uses onClick's own hashCode, null adding 0, matching the equals check.
    result = result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  @Override
  public ShareEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "ShareEpoxyModel_{}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int state, ShareModel.ShareHolder object) {
  }

  @Override
  public ShareModel.ShareHolder createNewHolder(android.view.ViewParent parent) {
    return new ShareModel.ShareHolder();
  }
}
