package app.epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated model for a share row. Its onClick is compared with equals, so the listener's identity
 * affects diffing.
 */
public final class ShareEpoxyModel extends ShareModel implements GeneratedModel<ShareModel.ShareHolder> {
  @Override
  public void t(float visibleHeightFraction, float visibleWidthFraction, int visibleHeight,
      int visibleWidth, ShareModel.ShareHolder object) {
  }

  @Override
  public void B(ShareModel.ShareHolder object) {
  }

  @Override
  public void v(ShareModel.ShareHolder object) {
  }

  @Override
  public void a(final int position, final ShareModel.ShareHolder object) {
     // Both bind-time hooks pass the position and a fixed message to w.
     w(position, "The model was changed during the bind call.");
  }

  @Override
  public void b(int position, final ShareModel.ShareHolder object) {
     w(position, "The model was changed between being added to the controller and being bound.");
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    controller.addInternal(this);
    // Follows addInternal, so d runs with this model already added.
    d(controller);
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
    // For a lambda without its own equals, a new instance on each build makes the models differ,
    // and the row is rebound.
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Hashes onClick itself, consistent with the equals check above. A null onClick adds 0.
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
  public void u(int state, ShareModel.ShareHolder object) {
  }

  @Override
  public ShareModel.ShareHolder y() {
    return new ShareModel.ShareHolder();
  }
}
