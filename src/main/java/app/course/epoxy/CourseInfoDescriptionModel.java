package app.course.epoxy;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

public final class CourseInfoDescriptionModel extends CourseDescriptionModel implements F_2<CourseDescriptionModel.CourseDescriptionHolder>
{
    @Override
    public void t(final float n, final float n2, final int n3, final int n4, final w_2 holder) {
    }

    @Override
    public void B(final w_2 holder) {
    }

    @Override
    public void a(final int n, final Object o) {
        // Reports a change to the model made while its view was being bound.
        this.w(n, "The model was changed during the bind call.");
    }

    @Override
    public void b(final int n, final Object o) {
        // Reports a change to the model made after the controller accepted it but before it was
        // bound.
        this.w(n, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void c(final t_2 controller) {
        // Registers with the controller first, then hands over to the base add logic.
        controller.addInternal(this);
        this.d(controller);
    }

    @Override
    public void v(final w_2 holder) {
    }

    @Override
    public w_2 y() {
        return new CourseDescriptionModel.CourseDescriptionHolder();
    }

    @Override
    public y_2 m(final long n) {
        // Returns this class's type so that calls can be chained.
        super.m(n);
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
        // The base class fields are compared first; only the description is checked here.
        if (!super.equals(o)) {
            return false;
        }
        final CourseInfoDescriptionModel courseInfoDescriptionModel = (CourseInfoDescriptionModel)o;
        courseInfoDescriptionModel.getClass();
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
        // The base hash is spread out by multiplying before the description's hash is added. A
        // null description adds 0, matching equals, where two nulls count as equal.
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

    @Override
    public void t(final float n, final float n2, final int n3, final int n4, final Object o) {
    }

    @Override
    public void u(final int n, final Object o) {
    }

    @Override
    public void v(final Object o) {
    }

    public CourseInfoDescriptionModel() {
        // Starts as an empty string, not null, so a new model equals another unset one.
        this.description = "";
    }
}
