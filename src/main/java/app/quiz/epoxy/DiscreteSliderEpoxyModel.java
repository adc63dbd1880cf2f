/*
 * Describes one slider row for an Epoxy list. The setters min, max, minTitle and maxTitle store
 * into the inherited fields valueFrom, valueTo, title and description, and each calls onMutation
 * before writing. equals and hashCode cover those four fields on top of the base model, so the
 * controller's diff rebinds the row only when one of them changes. addTo records the model's state
 * when it joins a controller, and handlePreBind and handlePostBind then check that this state
 * still holds.
 */
package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final  class DiscreteSliderEpoxyModel extends DiscreteSliderModel2
    implements GeneratedModel<DiscreteSliderModel2.Holder>  {

  {
    // valueTo starts at 100 and both text fields start as empty strings, so equals and toString
    // see non-null text unless a caller passes null. valueFrom keeps whatever the parent class
    // gives it.
    valueTo = 100;
    title = "";
    description = "";
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final DiscreteSliderModel2.Holder holder) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DiscreteSliderModel2.Holder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(final DiscreteSliderModel2.Holder holder) {
  }

  @Override
  public final void unbind(final DiscreteSliderModel2.Holder holder) {
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(final DiscreteSliderModel2.Holder holder, final int position) {
    // The hash recorded in addTo is compared with the current one here, so a setter called from
    // inside the bind code makes this check fail.
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final DiscreteSliderModel2.Holder holder, final int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo, so the recorded state is the one the controller now holds. Any
    // setter call after this point breaks the checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DiscreteSliderEpoxyModel)) return false;
    // super.equals covers the base model state, such as the id, before the slider's own fields are
    // compared.
    if (!super.equals(o)) return false;
    DiscreteSliderEpoxyModel that = (DiscreteSliderEpoxyModel) o;
    if ((this.valueFrom) != that.valueFrom) {
      return false;
    }
    if ((this.valueTo) != that.valueTo) {
      return false;
    }
    // This null-aware comparison treats two null titles as equal and a null title as different
    // from an empty one.
    if ((this.title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((this.description != null ? !description.equals(that.description) : that.description != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Worked example with a base hash h, valueFrom 1, valueTo 100 and empty texts: h*31^5 + 1,
    // then times 31 plus 100, then times 31 plus 0 twice. Overflow wraps silently, which is
    // harmless for a hash.
    result = result + valueFrom;
    result = 31 * result + valueTo;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DiscreteSliderEpoxyModel_{" +
        "min=" + valueFrom +
        ", max=" + valueTo +
        ", minTitle=" + title +
        ", maxTitle=" + description +
        "}" + super.toString();
  }

  @Override
  public final DiscreteSliderModel2.Holder createNewHolder(android.view.ViewParent parent) {
    return new DiscreteSliderModel2.Holder();
  }

  @Override
  public final DiscreteSliderEpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Each setter calls onMutation before the write, which lets Epoxy reject a change to a model
   * that is already in a controller. min writes valueFrom.
   */
  public final DiscreteSliderEpoxyModel min(int min) {
    onMutation();
    this.valueFrom = min;
    return this;
  }

  public final DiscreteSliderEpoxyModel max(int max) {
    onMutation();
    this.valueTo = max;
    return this;
  }

  /**
   * minTitle writes title, and maxTitle below writes description.
   */
  public final DiscreteSliderEpoxyModel minTitle(String minTitle) {
    onMutation();
    this.title = minTitle;
    return this;
  }

  public final DiscreteSliderEpoxyModel maxTitle(String maxTitle) {
    onMutation();
    this.description = maxTitle;
    return this;
  }
}
