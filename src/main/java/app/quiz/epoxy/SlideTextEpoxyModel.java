package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Plain text slide model; text is the only field compared here beyond the superclass.
 */
public final class SlideTextEpoxyModel extends SlideTextModel
    implements GeneratedModel<SlideTextModel.SlideTextHolder>  {

  {
    // text starts empty so that two unset models compare equal.
    text = "";
  }

  @Override
  public final void u(int visibilityState, final SlideTextModel.SlideTextHolder holder) {
  }

  @Override
  public final void t(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SlideTextModel.SlideTextHolder holder) {
  }

  @Override
  public final void B(final SlideTextModel.SlideTextHolder holder) {
  }

  @Override
  public final void v(final SlideTextModel.SlideTextHolder holder) {
  }

  @Override
  public final EpoxyModel m(long id) {
    // Sets the id on the superclass and returns this instance for chaining.
    super.m(id);
    return this;
  }

  @Override
  public final void a(final int position, final SlideTextModel.SlideTextHolder holder) {
    // Passes the position with a message for a model changed during bind.
    super.w(position, "The model was changed during the bind call.");
  }

  @Override
  public final void b(final int position, final SlideTextModel.SlideTextHolder holder) {
    super.w(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void c(EpoxyController controller) {
    // The model is added to the controller before d runs.
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SlideTextEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SlideTextEpoxyModel that = (SlideTextEpoxyModel) o;
    if ((this.text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // With text "" and a super hash of 0, the result is 0.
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
  public final EpoxyHolder y() {
    return new SlideTextModel.SlideTextHolder();
  }
}
