/*
 * Epoxy model for a course label row that carries two flags, completed and alternate, into a
 * CourseLabelHolder. Both setters mark a mutation and return this for chaining. equals and
 * hashCode cover both flags on top of the base model's comparison, so Epoxy rebinds the row when
 * either flag differs between builds. The flags must be set before addTo captures the hash that
 * the bind checks compare against.
 */
package app.course.epoxy;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class CourseInfoLabelModel extends CourseLabelModel implements GeneratedModel<CourseLabelModel.CourseLabelHolder>
{
    @Override
    public void handlePostBind(final CourseLabelModel.CourseLabelHolder o, final int n) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final CourseLabelModel.CourseLabelHolder o, final int n) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public void addTo(final EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public CourseLabelModel.CourseLabelHolder createNewHolder(android.view.ViewParent parent) {
        return new CourseLabelModel.CourseLabelHolder();
    }

    @Override
    public EpoxyModel id(final long n) {
        super.id(n);
        return this;
    }

    @Override
    public String toString() {
        // The alternate field is printed under the label courseIsChallenge.
        return "CourseInfoLabelEpoxyModel_{completed=" + this.completed + ", courseIsChallenge=" + this.alternate + "}" + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        // super.equals must hold and both flags must match; the instanceof check also rejects
        // other model classes that use the same holder.
        return o == this || (o instanceof CourseInfoLabelModel && super.equals(o) && this.completed == ((CourseInfoLabelModel)o).completed && this.alternate == ((CourseInfoLabelModel)o).alternate);
    }

    @Override
    public int hashCode() {
        // Example: a parent hash of 1 with completed true and alternate false gives (28629151 +
        // 1)*31 + 0 = 887503712; larger values wrap silently in int arithmetic.
        return (super.hashCode() * 28629151 + (this.completed ? 1 : 0)) * 31 + (this.alternate ? 1 : 0);
    }

    /**
     * Visibility callbacks and unbind do nothing here, and the base versions are not called.
     */
    @Override
    public void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final CourseLabelModel.CourseLabelHolder o) {
    }

    @Override
    public void onVisibilityStateChanged(final int n, final CourseLabelModel.CourseLabelHolder o) {
    }

    @Override
    public void unbind(final CourseLabelModel.CourseLabelHolder o) {
    }

    public CourseInfoLabelModel completed(final boolean completed) {
        // Marks the mutation before writing, so a model already added to a controller is rejected
        // unchanged.
        this.onMutation();
        this.completed = completed;
        return this;
    }

    public CourseInfoLabelModel alternate(final boolean alternate) {
        this.onMutation();
        this.alternate = alternate;
        return this;
    }
}
