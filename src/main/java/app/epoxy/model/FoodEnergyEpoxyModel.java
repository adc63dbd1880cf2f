package app.epoxy.model;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Epoxy model for three energy texts and a padding flag. toString also prints a border flag that
 * is always false, and that flag is not compared.
 */
public final class FoodEnergyEpoxyModel
  extends EnergyInfoModel
  implements F_2<EnergyInfoModel.EnergyInfoHolder> {
  public FoodEnergyEpoxyModel() {
    // Empty defaults make an unset model equal to another unset one and safe to bind.
    String empty = "";
    this.firstText = empty;
    this.secondText = empty;
    this.thirdText = empty;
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
    if (!(o instanceof FoodEnergyEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EnergyInfoModel other = (FoodEnergyEpoxyModel) o;
    String first = this.firstText;
    if (first != null ? !first.equals(other.firstText) : other.firstText != null) {
      return false;
    }
    String second = this.secondText;
    if (second != null ? !second.equals(other.secondText) : other.secondText != null) {
      return false;
    }
    String third = this.thirdText;
    if (third != null ? !third.equals(other.thirdText) : other.thirdText != null) {
      return false;
    }
    // The padding flag takes part in equality, so toggling it alone causes a rebind.
    return this.withPadding == other.withPadding;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 28629151;
    String first = this.firstText;
    result = (result + (first != null ? first.hashCode() : 0)) * 31;
    String second = this.secondText;
    result = (result + (second != null ? second.hashCode() : 0)) * 31;
    String third = this.thirdText;
    // The final multiply by 31 adds a zero term for the border slot printed in toString, which
    // always reads false.
    return ((result + (third != null ? third.hashCode() : 0)) * 31 + (this.withPadding ? 1 : 0)) * 31;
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
    // The labels are positional: firstText, secondText and thirdText print as proteins, carbs and
    // fats.
    StringBuilder builder = new StringBuilder("FoodEnergyEpoxyModel_{proteins=");
    builder.append(this.firstText);
    builder.append(", carbs=");
    builder.append(this.secondText);
    builder.append(", fats=");
    builder.append(this.thirdText);
    builder.append(", useOwnPadding=");
    builder.append(this.withPadding);
    builder.append(", useBorder=");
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
    return new EnergyInfoModel.EnergyInfoHolder();
  }
}
