/*
 * Epoxy model for one lesson row that feeds an image URL, a title, a subtitle, a completed flag
 * and a click action into a LessonHolder. A controller builds the row by chaining the five setters
 * before addTo, and each setter marks a mutation. After addTo, the captured hash is checked again
 * before and after every bind. equals and hashCode compare the four data fields by value but the
 * click action only by whether it is present, so replacing one non-null action with another does
 * not make two models differ.
 */
package app.course.epoxy;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class CourseInfoLessonModel extends LessonModel implements GeneratedModel<LessonModel.LessonHolder>
{
    @Override
    public void handlePostBind(final LessonModel.LessonHolder o, final int n) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final LessonModel.LessonHolder o, final int n) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public void addTo(final EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public LessonModel.LessonHolder createNewHolder(android.view.ViewParent parent) {
        return new LessonModel.LessonHolder();
    }

    @Override
    public EpoxyModel id(final long n) {
        super.id(n);
        return this;
    }

    @Override
    public String toString() {
        // The labels imageUrl, titleText and durationText map to the imageUrl, title and subtitle
        // fields; the click action is not printed.
        return "CourseInfoLessonEpoxyModel_{imageUrl=" + this.imageUrl + ", titleText=" + this.title + ", durationText=" + this.subtitle + ", completed=" + this.completed + "}" + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseInfoLessonModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final CourseInfoLessonModel courseInfoLessonModel = (CourseInfoLessonModel)o;
        courseInfoLessonModel.getClass();
        // Each nullable string follows the same rule: two nulls match, exactly one null fails,
        // otherwise String.equals decides, and the first mismatch returns false.
        final String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            if (!imageUrl.equals(courseInfoLessonModel.imageUrl)) {
                return false;
            }
        }
        else if (courseInfoLessonModel.imageUrl != null) {
            return false;
        }
        final String title = this.title;
        if (title != null) {
            if (!title.equals(courseInfoLessonModel.title)) {
                return false;
            }
        }
        else if (courseInfoLessonModel.title != null) {
            return false;
        }
        final String subtitle = this.subtitle;
        if (subtitle != null) {
            if (!subtitle.equals(courseInfoLessonModel.subtitle)) {
                return false;
            }
        }
        else if (courseInfoLessonModel.subtitle != null) {
            return false;
        }
        if (this.completed != courseInfoLessonModel.completed) {
            return false;
        }
        // Only nullness is compared: two different non-null actions count as equal, while null
        // against non-null does not.
        if (this.onClickAction == null == (courseInfoLessonModel.onClickAction == null)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field extends a 31-multiplier chain after the parent part. Example: a parent hash
        // of 0, all strings null, completed true and any action give (0 + 1)*31 + 1 = 32.
        int n = (super.hashCode() * 28629151 + ((this.imageUrl != null) ? this.imageUrl.hashCode() : 0)) * 31;
        int hashCode;
        if (this.title != null) {
            hashCode = this.title.hashCode();
        }
        else {
            hashCode = 0;
        }
        final int n2 = (31 * (n + hashCode) + ((this.subtitle != null) ? this.subtitle.hashCode() : 0)) * 31;
        int n3;
        if (this.completed) {
            n3 = 1;
        }
        else {
            n3 = 0;
        }
        int n4;
        // Adds 1 for any action, whichever it is, which matches the nullness-only check in equals.
        if (this.onClickAction != null) {
            n4 = 1;
        }
        else {
            n4 = 0;
        }
        return (n2 + n3) * 31 + n4;
    }

    @Override
    public void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final LessonModel.LessonHolder o) {
    }

    @Override
    public void onVisibilityStateChanged(final int n, final LessonModel.LessonHolder o) {
    }

    @Override
    public void unbind(final LessonModel.LessonHolder o) {
    }

    public CourseInfoLessonModel() {
        // Title and subtitle start as ""; imageUrl is not set by this constructor.
        this.title = "";
        this.subtitle = "";
    }

    public CourseInfoLessonModel imageUrl(final String imageUrl) {
        // Each setter marks the mutation first, so a model already added to a controller is
        // rejected before its field changes.
        this.onMutation();
        this.imageUrl = imageUrl;
        return this;
    }

    public CourseInfoLessonModel title(final String title) {
        this.onMutation();
        this.title = title;
        return this;
    }

    public CourseInfoLessonModel subtitle(final String subtitle) {
        this.onMutation();
        this.subtitle = subtitle;
        return this;
    }

    public CourseInfoLessonModel completed(final boolean completed) {
        this.onMutation();
        this.completed = completed;
        return this;
    }

    /**
     * Stores the thunk reference; because the hash sees only whether it is null, swapping one
     * action for another does not trip the bind checks, though onMutation still guards the change.
     */
    public CourseInfoLessonModel onClickAction(final app.ui.actions.ViewActionThunk onClickAction) {
        this.onMutation();
        this.onClickAction = onClickAction;
        return this;
    }
}
