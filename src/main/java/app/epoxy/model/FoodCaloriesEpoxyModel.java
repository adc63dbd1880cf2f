package app.epoxy.model;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Epoxy model that shows one text value. It takes no part in padding, and toString always reports
 * useOwnPadding as false.
 */
public final class FoodCaloriesEpoxyModel
  extends SingleTextModel
  implements F_2<SingleTextModel.SingleTextHolder> {
  public FoodCaloriesEpoxyModel() {
    super();
    // Defaults to an empty string so an unset model binds and compares cleanly without a null.
    this.text = "";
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
    if (!(o instanceof FoodCaloriesEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleTextModel other = (FoodCaloriesEpoxyModel) o;
    String text = this.text;
    // Null and non-null text are treated as different; two null texts are equal.
    if (text != null ? !text.equals(other.text) : other.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 28629151;
    String text = this.text;
    // The trailing multiply by 31 keeps the hash layout of a model with one more field slot, which
    // holds zero.
    return (result + (text != null ? text.hashCode() : 0)) * 31;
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
    StringBuilder builder = new StringBuilder("FoodCaloriesEpoxyModel_{calories=");
    builder.append(this.text);
    builder.append(", useOwnPadding=");
    builder.append(false);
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
    return new SingleTextModel.SingleTextHolder();
  }
}
