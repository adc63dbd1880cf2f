/*
 * Epoxy model for a progress row that passes a single int into a ProgressHolder. progress(int)
 * marks a mutation and returns this for chaining. equals and hashCode include the value, so any
 * change to it makes Epoxy rebind the row, and the bind checks compare against the hash captured
 * in addTo. No range is enforced: any int is stored as given.
 */
package app.course.epoxy;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class CourseInfoProgressModel extends ProgressModel implements GeneratedModel<ProgressModel.ProgressHolder>
{
    @Override
    public void handlePostBind(final ProgressModel.ProgressHolder o, final int n) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final ProgressModel.ProgressHolder o, final int n) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public void addTo(final EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public ProgressModel.ProgressHolder createNewHolder(android.view.ViewParent parent) {
        return new ProgressModel.ProgressHolder();
    }

    @Override
    public EpoxyModel id(final long n) {
        super.id(n);
        return this;
    }

    @Override
    public String toString() {
        return "CourseInfoProgressEpoxyModel_{progress=" + this.progress + "}" + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseInfoProgressModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // The primitive ints are compared directly, so no null case arises.
        if (this.progress != ((CourseInfoProgressModel)o).progress) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The progress value is added as it is: a parent hash of 1 and progress 40 give 28629151 +
        // 40 = 28629191; negative values are accepted and simply lower the sum.
        return super.hashCode() * 28629151 + this.progress;
    }

    /**
     * Visibility callbacks and unbind do nothing, and the base versions are not called.
     */
    @Override
    public void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final ProgressModel.ProgressHolder o) {
    }

    @Override
    public void onVisibilityStateChanged(final int n, final ProgressModel.ProgressHolder o) {
    }

    @Override
    public void unbind(final ProgressModel.ProgressHolder o) {
    }

    public CourseInfoProgressModel progress(final int progress) {
        // The mutation is marked before the write, so a model already added to a controller is
        // rejected unchanged.
        this.onMutation();
        this.progress = progress;
        return this;
    }
}
