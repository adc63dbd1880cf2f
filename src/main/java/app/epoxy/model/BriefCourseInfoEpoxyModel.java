/*
 * Epoxy model for an info row with three texts and a padding flag. The fluent setters eatingTime
 * and cookingTime fill the first two texts and call onMutation before each write, so Epoxy's debug
 * validation can catch changes made after the model was added. equals and hashCode cover the three
 * texts and the padding flag on top of the base model's state, and the bind hooks use that to
 * check the state is unchanged from adding through binding.
 */
package app.epoxy.model;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class BriefCourseInfoEpoxyModel
  extends InfoRowModel
  implements GeneratedModel<InfoRowModel.InfoRowHolder> {
  /**
   * All three texts start as empty strings; the third has no setter in this class, so it keeps
   * this value unless the base class changes it.
   */
  public BriefCourseInfoEpoxyModel() {
    String empty = "";
    this.firstText = empty;
    this.secondText = empty;
    this.thirdText = empty;
  }

  @Override
  public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, InfoRowModel.InfoRowHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(InfoRowModel.InfoRowHolder holder) {
  }

  @Override
  public final void unbind(InfoRowModel.InfoRowHolder holder) {
  }

  @Override
  public final void handlePostBind(InfoRowModel.InfoRowHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, InfoRowModel.InfoRowHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first so the model is registered; addWithDebugValidation then lets Epoxy
    // record the hash that handlePreBind and handlePostBind compare against when debug validation
    // is on.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BriefCourseInfoEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // Null-safe comparisons: two null texts are equal, a null and a non-null text are not.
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
    // 28629151 is 31 to the fifth power. With all three texts null and padding false, each later
    // step adds 0 and multiplies by 31, so the result is super.hashCode() times 31^8, wrapping on
    // int overflow.
    int result = super.hashCode() * 28629151;
    String first = this.firstText;
    result = (result + (first != null ? first.hashCode() : 0)) * 31;
    String second = this.secondText;
    result = (result + (second != null ? second.hashCode() : 0)) * 31;
    String third = this.thirdText;
    return (result + (third != null ? third.hashCode() : 0)) * 31 + (this.withPadding ? 1 : 0);
  }

  public final BriefCourseInfoEpoxyModel eatingTime(String eatingTime) {
    onMutation();
    this.firstText = eatingTime;
    return this;
  }

  public final BriefCourseInfoEpoxyModel cookingTime(String cookingTime) {
    onMutation();
    this.secondText = cookingTime;
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // Labels follow the setter names: firstText prints as eatingTime, secondText as cookingTime,
    // thirdText as calories.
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
  public final void onVisibilityStateChanged(int state, InfoRowModel.InfoRowHolder holder) {
  }

  @Override
  public final InfoRowModel.InfoRowHolder createNewHolder(android.view.ViewParent parent) {
    return new InfoRowModel.InfoRowHolder();
  }
}
