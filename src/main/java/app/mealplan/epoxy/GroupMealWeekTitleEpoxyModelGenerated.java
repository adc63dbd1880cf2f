package app.mealplan.epoxy;

import app.base.UiText;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a group week title; equality and hash cover weekNumber and subtitle on top of the
 * base model state.
 */
public final class GroupMealWeekTitleEpoxyModelGenerated extends GroupWeekTitleModel
    implements GeneratedModel<GroupWeekTitleModel.GroupWeekTitleHolder> {
  public GroupMealWeekTitleEpoxyModelGenerated() {
    super();
    // Starts subtitle non-null, so equals and hashCode compare a real value from the first bind.
    subtitle = new UiText.Simple("");
  }

  @Override
  public void unbind(GroupWeekTitleModel.GroupWeekTitleHolder holder) {
  }

  @Override
  public void onViewAttachedToWindow(GroupWeekTitleModel.GroupWeekTitleHolder holder) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GroupWeekTitleModel.GroupWeekTitleHolder holder) {
  }

  @Override
  public void onVisibilityChanged(float yProgress, float xProgress, int top, int bottom,
      GroupWeekTitleModel.GroupWeekTitleHolder holder) {
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, GroupWeekTitleModel.GroupWeekTitleHolder object, int position) {
    // Reports a change made to this model after it was added to the controller but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(GroupWeekTitleModel.GroupWeekTitleHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers this model with the controller before handing it on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GroupMealWeekTitleEpoxyModelGenerated)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GroupMealWeekTitleEpoxyModelGenerated that = (GroupMealWeekTitleEpoxyModelGenerated) o;
    if (weekNumber != that.weekNumber) {
      return false;
    }
    // Two models with null subtitle are equal; one null and one set are not.
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5: the terms folded in between are always zero
    result = 28629151 * result + weekNumber;
    // Hashes subtitle.text, not subtitle itself, so equal text gives equal hashes only if UiText
    // equality follows the text.
    result = 31 * result + (subtitle != null ? subtitle.getText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GroupMealWeekTitleEpoxyModel_{weekNum=" + weekNumber
        + ", weekRange=" + subtitle
        + "}"
        + super.toString();
  }

  @Override
  public GroupWeekTitleModel.GroupWeekTitleHolder createNewHolder(android.view.ViewParent parent) {
    return new GroupWeekTitleModel.GroupWeekTitleHolder();
  }

  @Override
  public GroupMealWeekTitleEpoxyModelGenerated id(long id) {
    super.id(id);
    return this;
  }
}
