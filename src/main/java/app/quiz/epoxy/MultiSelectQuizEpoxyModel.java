/*
 * Describes one multi-answer quiz row for an Epoxy list. question fills title and answers fills
 * choices, and each setter calls onMutation before storing its value. equals and hashCode compare
 * those two fields plus the base model, which decides whether the controller's diff rebinds the
 * row. The model's state is recorded in addTo and checked again before and after binding, so it
 * must not change once the model is added.
 */
package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class MultiSelectQuizEpoxyModel extends MultiAnswerQuizModel
    implements GeneratedModel<MultiAnswerQuizModel.Holder>  {

  {
    title = "";
    // choices starts as Kotlin's shared empty list, so comparisons have a real list to work with
    // before answers is called.
    choices = kotlin.collections.EmptyList.INSTANCE;
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final MultiAnswerQuizModel.Holder holder) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MultiAnswerQuizModel.Holder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(final MultiAnswerQuizModel.Holder holder) {
  }

  @Override
  public final void unbind(final MultiAnswerQuizModel.Holder holder) {
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(final MultiAnswerQuizModel.Holder holder, final int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final MultiAnswerQuizModel.Holder holder, final int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MultiSelectQuizEpoxyModel)) return false;
    // super.equals covers the base state, such as the id, before title and choices are compared.
    if (!super.equals(o)) return false;
    MultiSelectQuizEpoxyModel that = (MultiSelectQuizEpoxyModel) o;
    if ((this.title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    // List equality compares the elements in order using their own equals. A new list holding
    // equal answers in the same order therefore counts as unchanged.
    if ((this.choices != null ? !choices.equals(that.choices) : that.choices != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Worked example with base hash h, title "" and an empty list: h*31^5 + 0, then times 31 plus
    // the empty list's hash of 1, then times 31 once more.
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (choices != null ? choices.hashCode() : 0);
    result = 31 * result;
    return result;
  }

  @Override
  public final String toString() {
    return "MultiSelectQuizEpoxyModel_{" +
        "question=" + title +
        ", answers=" + choices +
        "}" + super.toString();
  }

  @Override
  public final MultiAnswerQuizModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new MultiAnswerQuizModel.Holder();
  }

  @Override
  public final MultiSelectQuizEpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public final MultiSelectQuizEpoxyModel question(String question) {
    onMutation();
    this.title = question;
    return this;
  }

  /**
   * The list reference is stored as passed. If the caller changes that list after the model is
   * added, the hash moves and the bind-time validation fails.
   */
  public final MultiSelectQuizEpoxyModel answers(java.util.List<app.model.quiz.Slide.MultiSelectQuiz.Answer> answers) {
    onMutation();
    this.choices = answers;
    return this;
  }
}
