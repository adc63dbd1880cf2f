/*
 * Describes a header item for an Epoxy list that carries one inherited title string, set through
 * the title setter after a call to onMutation. equals and hashCode combine title with the base
 * model state, and the controller's diff uses them to decide whether the header needs rebinding.
 * addTo records that state, and the pre- and post-bind hooks verify it did not change.
 */
package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class SlideHeaderEpoxyModel extends SlideHeaderItemModel
        implements GeneratedModel<SlideHeaderItemModel.SlideHeaderItemHolder>  {

  {
    // The empty default keeps title non-null until a caller sets it, so equals takes the equals
    // branch instead of the null branch.
    title = "";
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final SlideHeaderItemModel.SlideHeaderItemHolder holder) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                      int visibleHeight, int visibleWidth, final SlideHeaderItemModel.SlideHeaderItemHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(final SlideHeaderItemModel.SlideHeaderItemHolder holder) {
  }

  @Override
  public final void unbind(final SlideHeaderItemModel.SlideHeaderItemHolder holder) {
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(final SlideHeaderItemModel.SlideHeaderItemHolder holder, final int position) {
    // The hash taken when the model was added is compared with the current one, so setting title
    // during bind fails here.
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final SlideHeaderItemModel.SlideHeaderItemHolder holder, final int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This is called after super.addTo so the recorded state matches what the controller received.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SlideHeaderEpoxyModel)) return false;
    // super.equals checks the base state, such as the id, so two headers with the same title but
    // different ids are not equal.
    if (!super.equals(o)) return false;
    SlideHeaderEpoxyModel that = (SlideHeaderEpoxyModel) o;
    if ((this.title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Worked example with title "A" and base hash h: h*31^5 + 65, since "A".hashCode() is 65.
    result = result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SlideHeaderEpoxyModel_{" +
            "title=" + title +
            "}" + super.toString();
  }

  @Override
  public final SlideHeaderItemModel.SlideHeaderItemHolder createNewHolder(android.view.ViewParent parent) {
    return new SlideHeaderItemModel.SlideHeaderItemHolder();
  }

  @Override
  public final SlideHeaderEpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Returning this lets a caller chain id(...) and title(...) before adding the model.
   */
  public final SlideHeaderEpoxyModel title(String title) {
    onMutation();
    this.title = title;
    return this;
  }
}
