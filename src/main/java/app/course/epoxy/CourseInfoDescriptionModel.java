/*
 * Epoxy model that shows one description string through a CourseDescriptionHolder, adding the
 * GeneratedModel plumbing on top of CourseDescriptionModel. The description setter marks a
 * mutation and returns this, so a controller can chain calls while it builds its models. equals
 * and hashCode let Epoxy's diffing decide whether a row with the same id must be rebound. addTo
 * captures the model's hash when it joins a controller, and the pre-bind and post-bind hooks
 * compare against that hash, so the description must be set before addTo and left alone
 * afterwards.
 */
package app.course.epoxy;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class CourseInfoDescriptionModel extends CourseDescriptionModel implements GeneratedModel<CourseDescriptionModel.CourseDescriptionHolder>
{
    @Override
    public void handlePostBind(final CourseDescriptionModel.CourseDescriptionHolder o, final int n) {
        // n is the adapter position; this check fails when a setter runs during the bind itself,
        // because the hash then differs from the one captured in addTo.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final CourseDescriptionModel.CourseDescriptionHolder o, final int n) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public void addTo(final EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo and captures the hash code on first add; every later
        // validateStateHasNotChangedSinceAdded call compares against that value.
        this.addWithDebugValidation(controller);
    }

    @Override
    public CourseDescriptionModel.CourseDescriptionHolder createNewHolder(android.view.ViewParent parent) {
        // Each new view gets a fresh holder; the parent argument is not used.
        return new CourseDescriptionModel.CourseDescriptionHolder();
    }

    @Override
    public EpoxyModel id(final long n) {
        // The declared return type is only EpoxyModel, so chaining description after id needs a
        // cast.
        super.id(n);
        return this;
    }

    @Override
    public String toString() {
        return "CourseInfoDescriptionEpoxyModel_{text=" + this.description + "}" + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseInfoDescriptionModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final CourseInfoDescriptionModel courseInfoDescriptionModel = (CourseInfoDescriptionModel)o;
        courseInfoDescriptionModel.getClass();
        // Equality needs super.equals plus a matching description: two null descriptions match,
        // but null and "" do not, and "A" against "A" returns true at the next branch.
        final String description = this.description;
        if (description != null) {
            if (description.equals(courseInfoDescriptionModel.description)) {
                return true;
            }
        }
        else if (courseInfoDescriptionModel.description == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a parent hash of 2 and the description "ab" (hash 3105) give 2*28629151 + 3105
        // = 57261407; a null description adds 0, and so does the default "" because its hash is 0.
        int hashCode = super.hashCode() * 28629151;
        final String description = this.description;
        int n;
        if (description != null) {
            n = description.hashCode();
        }
        else {
            n = 0;
        }
        return hashCode + n;
    }

    /**
     * Visibility callbacks and unbind are empty overrides, so the base versions are not called for
     * this model.
     */
    @Override
    public void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final CourseDescriptionModel.CourseDescriptionHolder o) {
    }

    @Override
    public void onVisibilityStateChanged(final int n, final CourseDescriptionModel.CourseDescriptionHolder o) {
    }

    @Override
    public void unbind(final CourseDescriptionModel.CourseDescriptionHolder o) {
    }

    public CourseInfoDescriptionModel() {
        // Starts as the empty string; description(null) can still store null, which equals and
        // hashCode both handle.
        this.description = "";
    }

    public CourseInfoDescriptionModel description(final String description) {
        // Runs before the field changes, so a setter call on a model already added to a controller
        // is rejected before any state is altered.
        this.onMutation();
        this.description = description;
        return this;
    }
}
