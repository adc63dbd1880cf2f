/*
 * Epoxy model for a rating row: a nullable Integer rating, a feedback-mode flag and three Kotlin
 * callbacks, one taking the new rating and two taking no argument. Fluent setters call onMutation
 * before each write. equals and hashCode compare the rating and the flag by value and the
 * callbacks only by whether each is set, and the bind hooks rely on that to detect changes after
 * adding.
 */
package app.epoxy.model;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class RateDishEpoxyModel
  extends RateDishModel
  implements GeneratedModel<RateDishModel.RateDishHolder> {
  @Override
  public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, RateDishModel.RateDishHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(RateDishModel.RateDishHolder holder) {
  }

  @Override
  public final void unbind(RateDishModel.RateDishHolder holder) {
  }

  @Override
  public final void handlePostBind(RateDishModel.RateDishHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, RateDishModel.RateDishHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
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
    // A null rating equals only another null rating; Integer.equals compares values, not identity.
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
    // So replacing one non-null callback with another leaves the model equal to its previous
    // state, with an unchanged hash.
    return (this.onNegativeClick == null) == (other.onNegativeClick == null);
  }

  @Override
  public final int hashCode() {
    // The rating hash and each flag or presence bit are folded in with times-31 steps. For
    // example, with base hash S, a rating of 3, feedback mode off and only onRatingChanged set:
    // ((((S*31^5 + 3)*31 + 0)*31 + 1)*31 + 0)*31 + 0.
    int result = super.hashCode() * 28629151;
    Integer rating = this.rating;
    return ((((result + (rating != null ? rating.hashCode() : 0)) * 31 + (this.feedbackMode ? 1 : 0)) * 31
        + (this.onRatingChanged != null ? 1 : 0)) * 31 + (this.onPositiveClick != null ? 1 : 0)) * 31
        + (this.onNegativeClick != null ? 1 : 0);
  }

  /**
   * Accepts null, which equals and hashCode treat as a distinct no-rating state.
   */
  public final RateDishEpoxyModel rating(Integer rating) {
    onMutation();
    this.rating = rating;
    return this;
  }

  public final RateDishEpoxyModel feedbackMode(boolean feedbackMode) {
    onMutation();
    this.feedbackMode = feedbackMode;
    return this;
  }

  public final RateDishEpoxyModel onRatingChanged(kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onRatingChanged) {
    onMutation();
    this.onRatingChanged = onRatingChanged;
    return this;
  }

  public final RateDishEpoxyModel onPositiveClick(kotlin.jvm.functions.Function0<kotlin.Unit> onPositiveClick) {
    onMutation();
    this.onPositiveClick = onPositiveClick;
    return this;
  }

  public final RateDishEpoxyModel onNegativeClick(kotlin.jvm.functions.Function0<kotlin.Unit> onNegativeClick) {
    onMutation();
    this.onNegativeClick = onNegativeClick;
    return this;
  }

  /**
   * Returns this class's type, so the setters here can keep chaining after a CharSequence id;
   * id(long) returns plain EpoxyModel and ends such a chain.
   */
  @Override
  public final RateDishEpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // Prints feedbackMode under the label askForFeedback and leaves the callbacks out.
    StringBuilder builder = new StringBuilder("RateDishEpoxyModel_{rating=");
    builder.append(this.rating);
    builder.append(", askForFeedback=");
    builder.append(this.feedbackMode);
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public final void onVisibilityStateChanged(int state, RateDishModel.RateDishHolder holder) {
  }

  @Override
  public final RateDishModel.RateDishHolder createNewHolder(android.view.ViewParent parent) {
    return new RateDishModel.RateDishHolder();
  }
}
