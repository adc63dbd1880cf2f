package app.epoxy.model;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Epoxy model for the empty swap search state with no fields of its own, so equality comes
 * entirely from the base class.
 */
public final class RecipeSwapIngredientEmptyEpoxyModel
  extends SwapSearchEmptyModel
  implements F_2<SwapSearchEmptyModel.SwapSearchEmptyHolder> {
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
    if (!(o instanceof RecipeSwapIngredientEmptyEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // Any two instances equal under the base class are equal, since this class adds no state.
    return true;
  }

  @Override
  public final int hashCode() {
    // 923521 is 31 to the fourth power, the same as the base hash followed by four zero-valued
    // field steps.
    return super.hashCode() * 923521;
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
    StringBuilder builder = new StringBuilder("RecipeSwapIngredientEmptyEpoxyModel_{}");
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
    return new SwapSearchEmptyModel.SwapSearchEmptyHolder();
  }
}
