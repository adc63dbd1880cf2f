/*
 * Describes a plain text row for an Epoxy list. The text setter stores into the inherited text
 * field after calling onMutation. equals and hashCode combine text with the base model state,
 * which lets the controller's diff skip rebinding a row whose text is unchanged. The state
 * recorded in addTo is checked again before and after binding, so text must not change once the
 * model is added.
 */
package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class SlideTextEpoxyModel extends SlideTextModel
    implements GeneratedModel<SlideTextModel.SlideTextHolder>  {

  {
    // text starts empty rather than null, so two models that were never given text compare equal.
    text = "";
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final SlideTextModel.SlideTextHolder holder) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SlideTextModel.SlideTextHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(final SlideTextModel.SlideTextHolder holder) {
  }

  @Override
  public final void unbind(final SlideTextModel.SlideTextHolder holder) {
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(final SlideTextModel.SlideTextHolder holder, final int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final SlideTextModel.SlideTextHolder holder, final int position) {
    // This fails if text changed between addTo and the start of binding.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo, so the recorded hash describes the state the controller
    // received.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SlideTextEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SlideTextEpoxyModel that = (SlideTextEpoxyModel) o;
    // Two null texts are equal, but null and "" are not.
    if ((this.text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Worked example with text "Hi" and base hash h: h*31^5 + 2337, since "Hi".hashCode() is 72*31
    // + 105 = 2337.
    result = result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SlideTextEpoxyModel_{" +
        "text=" + text +
        "}" + super.toString();
  }

  @Override
  public final SlideTextModel.SlideTextHolder createNewHolder(android.view.ViewParent parent) {
    return new SlideTextModel.SlideTextHolder();
  }

  @Override
  public final SlideTextEpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation runs before the write so Epoxy can reject changes to a model that is already in a
   * controller.
   */
  public final SlideTextEpoxyModel text(String text) {
    onMutation();
    this.text = text;
    return this;
  }
}
