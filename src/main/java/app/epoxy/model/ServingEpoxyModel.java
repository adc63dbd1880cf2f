package app.epoxy.model;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Epoxy model for the servings stepper. Its listeners are compared only by whether they are set,
 * so swapping one handler for another is not treated as a change.
 */
public final class ServingEpoxyModel
  extends RecipeServingModel
  implements F_2<RecipeServingModel.RecipeServingHolder> {
  public ServingEpoxyModel() {
    super();
    // Starts at one serving instead of the int default of zero.
    this.servings = 1;
  }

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
    if (!(o instanceof ServingEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecipeServingModel other = (ServingEpoxyModel) o;
    // servings and showInfo are compared by value; any change to either one triggers a rebind.
    if (this.servings != other.servings) {
      return false;
    }
    if (this.showInfo != other.showInfo) {
      return false;
    }
    // Listeners are only compared by presence.
    if ((this.onIncrease == null) != (other.onIncrease == null)) {
      return false;
    }
    return (this.servingsListener == null) == (other.servingsListener == null);
  }

  @Override
  public final int hashCode() {
    // The servings count enters the hash as a raw int, so for example servings 2 and 3 differ by
    // exactly 31 cubed, 29791, in the hash.
    return (((super.hashCode() * 28629151 + this.servings) * 31 + (this.showInfo ? 1 : 0)) * 31
        + (this.onIncrease != null ? 1 : 0)) * 31 + (this.servingsListener != null ? 1 : 0);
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
    // The servings field prints under the label servingSize.
    StringBuilder builder = new StringBuilder("ServingEpoxyModel_{servingSize=");
    builder.append(this.servings);
    builder.append(", showInfo=");
    builder.append(this.showInfo);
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
    return new RecipeServingModel.RecipeServingHolder();
  }
}
