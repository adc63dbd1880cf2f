/*
 * Epoxy model with three texts and a padding flag; proteins, carbs and fats fill the first, second
 * and third text in that order. Each setter calls onMutation before writing. equals and hashCode
 * cover all three texts plus the padding flag, so the bind hooks can detect a change made after
 * the model was added.
 */
package app.epoxy.model;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class FoodEnergyEpoxyModel
  extends EnergyInfoModel
  implements GeneratedModel<EnergyInfoModel.EnergyInfoHolder> {
  /**
   * Every text starts as an empty string, so a setter that is never called leaves an empty,
   * non-null value.
   */
  public FoodEnergyEpoxyModel() {
    String empty = "";
    this.firstText = empty;
    this.secondText = empty;
    this.thirdText = empty;
  }

  @Override
  public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, EnergyInfoModel.EnergyInfoHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(EnergyInfoModel.EnergyInfoHolder holder) {
  }

  @Override
  public final void unbind(EnergyInfoModel.EnergyInfoHolder holder) {
  }

  @Override
  public final void handlePostBind(EnergyInfoModel.EnergyInfoHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, EnergyInfoModel.EnergyInfoHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo must run first; the debug call then captures the hash checked in handlePreBind
    // and handlePostBind.
    addWithDebugValidation(controller);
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
    // Each text is compared null-safely; the padding flag is compared last, only once all three
    // texts match.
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
    return this.withPadding == other.withPadding;
  }

  @Override
  public final int hashCode() {
    // Same steps as the other text models plus one trailing multiplication by 31. With all texts
    // null and padding false, the result is super.hashCode() times 31^9, wrapping on int overflow.
    int result = super.hashCode() * 28629151;
    String first = this.firstText;
    result = (result + (first != null ? first.hashCode() : 0)) * 31;
    String second = this.secondText;
    result = (result + (second != null ? second.hashCode() : 0)) * 31;
    String third = this.thirdText;
    return ((result + (third != null ? third.hashCode() : 0)) * 31 + (this.withPadding ? 1 : 0)) * 31;
  }

  public final FoodEnergyEpoxyModel proteins(String proteins) {
    // onMutation comes before the assignment so a change to an already added model is reported
    // before the state moves.
    onMutation();
    this.firstText = proteins;
    return this;
  }

  public final FoodEnergyEpoxyModel carbs(String carbs) {
    onMutation();
    this.secondText = carbs;
    return this;
  }

  public final FoodEnergyEpoxyModel fats(String fats) {
    onMutation();
    this.thirdText = fats;
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // Labels map firstText to proteins, secondText to carbs and thirdText to fats, matching the
    // setters.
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
  public final void onVisibilityStateChanged(int state, EnergyInfoModel.EnergyInfoHolder holder) {
  }

  @Override
  public final EnergyInfoModel.EnergyInfoHolder createNewHolder(android.view.ViewParent parent) {
    return new EnergyInfoModel.EnergyInfoHolder();
  }
}
