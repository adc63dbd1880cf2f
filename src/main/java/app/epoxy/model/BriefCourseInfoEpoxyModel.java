package app.epoxy.model;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Epoxy model for a row of three text fields plus a padding flag. Equality and the hash drive the
 * diffing, so every field that changes the view must appear in both.
 */
public final class BriefCourseInfoEpoxyModel
  extends InfoRowModel
  implements F_2<InfoRowModel.InfoRowHolder> {
  public BriefCourseInfoEpoxyModel() {
    // All three texts start as empty strings rather than null, so a model that was never set still
    // binds and compares equally with another unset one.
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
    // Reports the position when the model was mutated while it was being bound.
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public final void b(int position, Object holder) {
    w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void c(t_2 controller) {
    // The model registers itself with the controller before d runs, so d sees it as already added.
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BriefCourseInfoEpoxyModel)) {
      return false;
    }
    // Base class state such as the id is compared first; a mismatch there ends the check early.
    if (!super.equals(o)) {
      return false;
    }
    InfoRowModel other = (BriefCourseInfoEpoxyModel) o;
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
    return this.withPadding == other.withPadding;
  }

  @Override
  public final int hashCode() {
    // The base hash is spread by a fixed multiplier before the field terms are folded in with 31,
    // so the fields cannot cancel the base value.
    int result = super.hashCode() * 28629151;
    String first = this.firstText;
    result = (result + (first != null ? first.hashCode() : 0)) * 31;
    String second = this.secondText;
    result = (result + (second != null ? second.hashCode() : 0)) * 31;
    String third = this.thirdText;
    return (result + (third != null ? third.hashCode() : 0)) * 31 + (this.withPadding ? 1 : 0);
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
    // The labels printed here do not match the field names; the output maps firstText, secondText
    // and thirdText to these labels in that order.
    StringBuilder builder = new StringBuilder("BriefCourseInfoEpoxyModel_{eatingTime=");
    builder.append(this.firstText);
    builder.append(", cookingTime=");
    builder.append(this.secondText);
    builder.append(", calories=");
    builder.append(this.thirdText);
    builder.append(", useOwnPadding=");
    builder.append(this.withPadding);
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
    return new InfoRowModel.InfoRowHolder();
  }
}
