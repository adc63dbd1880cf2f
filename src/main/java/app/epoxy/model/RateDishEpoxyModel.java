package app.epoxy.model;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Epoxy model for the dish rating row. It has no constructor of its own, so rating starts with the
 * base class value and may be null.
 */
public final class RateDishEpoxyModel
  extends RateDishModel
  implements F_2<RateDishModel.RateDishHolder> {
  @Override
  public final void t(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, w_2 holder) {
  }

  @Override
  public final void B(w_2 holder) {
  }

  @Override
  public final void v(w_2 holder) {
  }

  @Override
  public final void a(int position, Object holder) {
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public final void b(int position, Object holder) {
    w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void c(t_2 controller) {
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RateDishEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RateDishModel other = (RateDishEpoxyModel) o;
    Integer rating = this.rating;
    // A null rating equals only another null rating.
    if (rating != null ? !rating.equals(other.rating) : other.rating != null) {
      return false;
    }
    if (this.feedbackMode != other.feedbackMode) {
      return false;
    }
    // Listeners are only compared by presence.
    if ((this.onRatingChanged == null) != (other.onRatingChanged == null)) {
      return false;
    }
    if ((this.onPositiveClick == null) != (other.onPositiveClick == null)) {
      return false;
    }
    return (this.onNegativeClick == null) == (other.onNegativeClick == null);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 28629151;
    Integer rating = this.rating;
    // Each listener contributes 1 or 0, matching equals, which looks only at whether a listener is
    // set. Replacing one set listener with another therefore does not cause a rebind.
    return ((((result + (rating != null ? rating.hashCode() : 0)) * 31 + (this.feedbackMode ? 1 : 0)) * 31
        + (this.onRatingChanged != null ? 1 : 0)) * 31 + (this.onPositiveClick != null ? 1 : 0)) * 31
        + (this.onNegativeClick != null ? 1 : 0);
  }

  @Override
  public final y_2 m(long id) {
    super.m(id);
    return this;
  }

  @Override
  public final void t(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object holder) {
  }

  @Override
  public final String toString() {
    // The feedbackMode field prints as askForFeedback.
    StringBuilder builder = new StringBuilder("RateDishEpoxyModel_{rating=");
    builder.append(this.rating);
    builder.append(", askForFeedback=");
    builder.append(this.feedbackMode);
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public final void u(int state, Object holder) {
  }

  @Override
  public final void v(Object holder) {
  }

  @Override
  public final w_2 y() {
    return new RateDishModel.RateDishHolder();
  }
}
