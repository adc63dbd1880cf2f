package app.mealplan.epoxy;

import app.base.UiText;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a group week title; equality and hash cover weekNum and weekRange on top of the
 * base model state.
 */
public final class GroupMealWeekTitleEpoxyModelGenerated extends GroupWeekTitleModel
    implements GeneratedModel<GroupWeekTitleModel.GroupWeekTitleHolder> {
  public GroupMealWeekTitleEpoxyModelGenerated() {
    super();
    // Starts weekRange non-null, so equals and hashCode compare a real value from the first bind.
    weekRange = new UiText.Simple("");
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
    controller.addInternal(this);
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
    if (weekNum != that.weekNum) {
      return false;
    }
    // Two models with null weekRange are equal; one null and one set are not.
    if (weekRange != null ? !weekRange.equals(that.weekRange) : that.weekRange != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5: the terms folded in between are always zero
    result = 28629151 * result + weekNum;
    // Hashes weekRange.text, not weekRange itself, so equal text gives equal hashes only if UiText
    // equality follows the text.
    result = 31 * result + (weekRange != null ? weekRange.text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GroupMealWeekTitleEpoxyModel_{weekNum=" + weekNum
        + ", weekRange=" + weekRange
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
