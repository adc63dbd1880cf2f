/*
 * Epoxy model for the congratulation slide, adding state checks, equality, hashing and fluent
 * setters to CongratulationsModel. Each setter calls onMutation before writing a field, and the
 * pre-bind and post-bind hooks compare the model's state with what it was when it was added to a
 * controller. Equality and hashing treat the two callbacks only as present or absent, so changing
 * a lambda alone does not make Epoxy see a different model.
 */
package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class CongratulationSlideModel
        extends CongratulationsModel
        implements GeneratedModel<CongratulationsModel.Holder> {

    /**
     * Runs after binding and reports a change made to the model while the bind call ran. minute
     * carries the position Epoxy passes in.
     */
    @Override
    public final void handlePostBind(Holder object, int minute) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", minute);
    }

    /**
     * Runs before binding and catches a change made between adding the model to a controller and
     * binding it.
     */
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Holder object, int n) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    /**
     * After the normal add, this registers the model with the controller's debug validation, which
     * the bind hooks' checks depend on.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Two models are equal when the superclass agrees, the star counts match, each callback is
     * either set on both or null on both, and the lessons are equal or both null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CongratulationSlideModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        var that = (CongratulationSlideModel) o;
        that.getClass();
        if (this.selectedStars != that.selectedStars) {
            return false;
        }
        if ((this.onRatingChanged == null) != (that.onRatingChanged == null)) {
            return false;
        }
        if ((this.onLessonClick == null) != (that.onLessonClick == null)) {
            return false;
        }
        return this.lesson != null ? this.lesson.equals(that.lesson) : that.lesson == null;
    }

    /**
     * With super.hashCode() of 0, three stars, both callbacks set and a null lesson, the steps
     * give 3, then 94, then 2915, then 90365, and the result is 90365 + 0. Counting callbacks as 1
     * or 0 keeps hashCode consistent with equals.
     */
    @Override
    public final int hashCode() {
        int n2 = super.hashCode();
        int n = n2 * 28629151 + this.selectedStars;
        n = n * 31 + (this.onRatingChanged != null ? 1 : 0);
        n = n * 31 + (this.onLessonClick != null ? 1 : 0);
        n *= 31;
        return n + (this.lesson != null ? this.lesson.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long l) {
        super.id(l);
        return this;
    }

    /**
     * Visibility events are ignored by this model.
     */
    @Override
    public final void onVisibilityChanged(float n, float f2, int n22, int n32, Holder object) {
    }

    /**
     * Only the rating and the lesson are printed. The callbacks are left out, and the superclass
     * text is appended after the closing brace.
     */
    @Override
    public final String toString() {
        String object2 = super.toString();
        return new StringBuilder()
                .append("CongratulationSlideEpoxyModel_{")
                .append("rating=")
                .append(this.selectedStars)
                .append(", lesson=")
                .append(this.lesson)
                .append("}")
                .append(object2)
                .toString();
    }

    @Override
    public final void onVisibilityStateChanged(int minute, Holder object) {
    }

    @Override
    public final void unbind(Holder object) {
        super.unbind(object);
    }

    @Override
    public final Holder createNewHolder(android.view.ViewParent parent) {
        return new Holder();
    }

    @Override
    public final CongratulationSlideModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Each setter calls onMutation before it assigns, so Epoxy can flag a change to a model that
     * has already been added. Each setter returns this for chaining.
     */
    public final CongratulationSlideModel lesson(app.learn2.LessonShort lesson) {
        onMutation();
        this.lesson = lesson;
        return this;
    }

    public final CongratulationSlideModel selectedStars(int selectedStars) {
        onMutation();
        this.selectedStars = selectedStars;
        return this;
    }

    public final CongratulationSlideModel onRatingChanged(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onRatingChanged) {
        onMutation();
        this.onRatingChanged = onRatingChanged;
        return this;
    }

    public final CongratulationSlideModel onLessonClick(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onLessonClick) {
        onMutation();
        this.onLessonClick = onLessonClick;
        return this;
    }
}
