/*
 * Describes a header row for an Epoxy list that holds a single text value in the inherited title
 * field. The title setter calls onMutation before writing. equals and hashCode cover title plus
 * the base model, which lets the controller's diff skip rebinding an unchanged header. The state
 * recorded in addTo is checked again in handlePreBind and handlePostBind.
 */
package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class SlideHeader1TextEpoxyModel extends SlideHeaderModel
    implements GeneratedModel<SlideHeaderModel.SlideHeaderHolder>  {

  {
    // title starts empty rather than null, so a model that is never given a title still compares
    // equal to another such model.
    title = "";
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final SlideHeaderModel.SlideHeaderHolder holder) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SlideHeaderModel.SlideHeaderHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(final SlideHeaderModel.SlideHeaderHolder holder) {
  }

  @Override
  public final void unbind(final SlideHeaderModel.SlideHeaderHolder holder) {
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(final SlideHeaderModel.SlideHeaderHolder holder, final int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final SlideHeaderModel.SlideHeaderHolder holder, final int position) {
    // This fails if title or the base state changed between addTo and the start of binding.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This records the state only after the model has been handed to the controller. From then on
    // the model must be treated as fixed.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SlideHeader1TextEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SlideHeader1TextEpoxyModel that = (SlideHeader1TextEpoxyModel) o;
    // Two null titles count as equal, but a null title and an empty one do not.
    if ((this.title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // With the default empty title, the term added is "".hashCode(), which is 0, so the result is
    // just the base hash times 31^5.
    result = result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SlideHeader1TextEpoxyModel_{" +
        "text=" + title +
        "}" + super.toString();
  }

  @Override
  public final SlideHeaderModel.SlideHeaderHolder createNewHolder(android.view.ViewParent parent) {
    return new SlideHeaderModel.SlideHeaderHolder();
  }

  @Override
  public final SlideHeader1TextEpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation runs before the write, so Epoxy can reject the change if the model is already in a
   * controller.
   */
  public final SlideHeader1TextEpoxyModel title(String title) {
    onMutation();
    this.title = title;
    return this;
  }
}
