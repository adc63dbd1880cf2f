/*
 * Epoxy model that shows one title string through a CourseTitleHolder, on top of CourseTitleModel.
 * The title setter marks a mutation and returns this for chaining. equals and hashCode depend on
 * the title and the base model's comparison, so Epoxy rebinds the row only when the title or base
 * state differs. addTo captures the hash that the pre-bind and post-bind checks compare against,
 * so the title must be final before the model is added.
 */
package app.course.epoxy;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class CourseInfoTitleModel extends CourseTitleModel implements GeneratedModel<CourseTitleModel.CourseTitleHolder>
{
    @Override
    public void handlePostBind(final CourseTitleModel.CourseTitleHolder o, final int n) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final CourseTitleModel.CourseTitleHolder o, final int n) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public void addTo(final EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public CourseTitleModel.CourseTitleHolder createNewHolder(android.view.ViewParent parent) {
        return new CourseTitleModel.CourseTitleHolder();
    }

    @Override
    public EpoxyModel id(final long n) {
        super.id(n);
        return this;
    }

    @Override
    public String toString() {
        // The title field is printed under the label text.
        return "CourseInfoTitleEpoxyModel_{text=" + this.title + "}" + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseInfoTitleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final CourseInfoTitleModel courseInfoTitleModel = (CourseInfoTitleModel)o;
        courseInfoTitleModel.getClass();
        // Two null titles match, null against "" does not, and otherwise String.equals decides.
        final String title = this.title;
        if (title != null) {
            if (title.equals(courseInfoTitleModel.title)) {
                return true;
            }
        }
        else if (courseInfoTitleModel.title == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a parent hash of 1 and the title "Hi" (hash 2337) give 28629151 + 2337 =
        // 28631488; a null title or the default "" adds 0.
        int hashCode = super.hashCode() * 28629151;
        final String title = this.title;
        int hashCode2;
        if (title != null) {
            hashCode2 = title.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        return hashCode + hashCode2;
    }

    /**
     * Visibility callbacks and unbind are empty overrides that skip the base versions.
     */
    @Override
    public void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final CourseTitleModel.CourseTitleHolder o) {
    }

    @Override
    public void onVisibilityStateChanged(final int n, final CourseTitleModel.CourseTitleHolder o) {
    }

    @Override
    public void unbind(final CourseTitleModel.CourseTitleHolder o) {
    }

    public CourseInfoTitleModel() {
        // Starts as the empty string; title(null) can still store null, which equals and hashCode
        // handle.
        this.title = "";
    }

    public CourseInfoTitleModel title(final String title) {
        // The mutation is marked first, so a model already added to a controller is rejected
        // before the title changes.
        this.onMutation();
        this.title = title;
        return this;
    }
}
