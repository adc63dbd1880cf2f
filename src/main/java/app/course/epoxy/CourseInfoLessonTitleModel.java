/*
 * Epoxy model that binds a string resource id directly to a TextView, built on TextResourceModel
 * with no custom holder class. textResId(int) marks a mutation, boxes the id into the Integer
 * field and returns this. equals and hashCode compare that id, so two rows that point at the same
 * resource are treated as unchanged. addTo captures the hash that the pre-bind and post-bind
 * checks compare against, so the id must be set before the model is added.
 */
package app.course.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class CourseInfoLessonTitleModel extends TextResourceModel implements GeneratedModel<TextView>
{
    @Override
    public void handlePostBind(final TextView o, final int n) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final TextView o, final int n) {
        // The bound object here is the TextView itself rather than a holder.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public void addTo(final EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel id(final long n) {
        super.id(n);
        return this;
    }

    @Override
    public String toString() {
        return "CourseInfoLessonTitleEpoxyModel_{titleRes=" + this.textResId + "}" + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseInfoLessonTitleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final CourseInfoLessonTitleModel courseInfoLessonTitleModel = (CourseInfoLessonTitleModel)o;
        courseInfoLessonTitleModel.getClass();
        // Integer.equals compares the values, so the same id held in separate boxes still matches;
        // a null id matches only another null id.
        final Integer textResId = this.textResId;
        if (textResId != null) {
            if (textResId.equals(courseInfoLessonTitleModel.textResId)) {
                return true;
            }
        }
        else if (courseInfoLessonTitleModel.textResId == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the int value itself, so an id of 5 with a parent hash of 0 yields
        // 5.
        int hashCode = super.hashCode() * 28629151;
        final Integer textResId = this.textResId;
        int hashCode2;
        if (textResId != null) {
            hashCode2 = textResId.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        return hashCode + hashCode2;
    }

    /**
     * Visibility callbacks and unbind are empty, and the base versions are not called.
     */
    @Override
    public void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final TextView o) {
    }

    @Override
    public void onVisibilityStateChanged(final int n, final TextView o) {
    }

    @Override
    public void unbind(final TextView o) {
    }

    public CourseInfoLessonTitleModel textResId(final int textResId) {
        this.onMutation();
        // The int is autoboxed, so this setter can never make the field null.
        this.textResId = textResId;
        return this;
    }
}
