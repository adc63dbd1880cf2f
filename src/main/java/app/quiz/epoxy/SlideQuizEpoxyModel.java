/*
 * Describes a single-choice quiz question row for an Epoxy list: questionText, the answers list
 * and an answerListener callback are set through chained setters, each of which calls onMutation
 * first. equals and hashCode compare the text and answers by value, but compare the listener only
 * by whether it is present. A new callback instance on its own therefore does not make the
 * controller rebind the row. The state recorded in addTo is checked before and after binding.
 */
package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * There is no initializer here, so questionText, answers and answerListener keep the parent's
 * values until set. equals and hashCode handle null for each of them.
 */
public final  class SlideQuizEpoxyModel extends QuizQuestionModel
    implements GeneratedModel<QuizQuestionModel.QuizQuestionHolder>  {

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final QuizQuestionModel.QuizQuestionHolder holder) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final QuizQuestionModel.QuizQuestionHolder holder) {
  }

  @Override
  public final void onViewAttachedToWindow(final QuizQuestionModel.QuizQuestionHolder holder) {
  }

  @Override
  public final void unbind(final QuizQuestionModel.QuizQuestionHolder holder) {
    // Unlike the other callbacks in this class, unbind passes through to the parent's unbind.
    super.unbind(holder);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(final QuizQuestionModel.QuizQuestionHolder holder, final int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final QuizQuestionModel.QuizQuestionHolder holder, final int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This records the state once the model is in the controller. A setter called afterwards,
    // including answerListener, changes the hash and fails the bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public final SlideQuizEpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public final SlideQuizEpoxyModel questionText(String questionText) {
    onMutation();
    this.questionText = questionText;
    return this;
  }

  /**
   * The list reference is stored as given, so the caller must not change it after adding the
   * model.
   */
  public final SlideQuizEpoxyModel answers(java.util.List<app.model.quiz.Answer2> answers) {
    onMutation();
    this.answers = answers;
    return this;
  }

  /**
   * The callback receives the chosen Answer2. Setting it still calls onMutation, even though
   * equals only looks at whether it is null.
   */
  public final SlideQuizEpoxyModel answerListener(
      kotlin.jvm.functions.Function1<? super app.model.quiz.Answer2, kotlin.Unit> answerListener) {
    onMutation();
    this.answerListener = answerListener;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SlideQuizEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SlideQuizEpoxyModel that = (SlideQuizEpoxyModel) o;
    if ((this.questionText != null ? !questionText.equals(that.questionText) : that.questionText != null)) {
      return false;
    }
    if ((this.answers != null ? !answers.equals(that.answers) : that.answers != null)) {
      return false;
    }
    // Only presence is compared: two different non-null listeners count as equal, while null
    // against non-null does not.
    return (this.answerListener == null) == (that.answerListener == null);
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (questionText != null ? questionText.hashCode() : 0);
    result = 31 * result + (answers != null ? answers.hashCode() : 0);
    // This matches equals: the listener adds 1 when present and 0 when null. Worked example with
    // base hash h, text hash t, list hash a and a listener set: ((h*31^5 + t)*31 + a)*31 + 1.
    result = 31 * result + (answerListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SlideQuizEpoxyModel_{" +
        "question=" + questionText +
        ", answers=" + answers +
        "}" + super.toString();
  }

  @Override
  public final QuizQuestionModel.QuizQuestionHolder createNewHolder(android.view.ViewParent parent) {
    return new QuizQuestionModel.QuizQuestionHolder();
  }
}
