package app.course.epoxy;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

public final class CourseInfoLabelModel extends CourseLabelModel implements F_2<CourseLabelModel.CourseLabelHolder>
{
    @Override
    public void t(final float n, final float n2, final int n3, final int n4, final w_2 holder) {
    }

    @Override
    public void B(final w_2 holder) {
    }

    @Override
    public void a(final int n, final Object o) {
        this.w(n, "The model was changed during the bind call.");
    }

    @Override
    public void b(final int n, final Object o) {
        this.w(n, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void c(final t_2 controller) {
        controller.addInternal(this);
        this.d(controller);
    }

    @Override
    public void v(final w_2 holder) {
    }

    @Override
    public w_2 y() {
        return new CourseLabelModel.CourseLabelHolder();
    }

    @Override
    public y_2 m(final long n) {
        super.m(n);
        return this;
    }

    @Override
    public String toString() {
        return "CourseInfoLabelEpoxyModel_{completed=" + this.completed + ", courseIsChallenge=" + this.alternate + "}" + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        // Two label models are equal only when the base fields, completed and alternate all match.
        return o == this || (o instanceof CourseInfoLabelModel && super.equals(o) && this.completed == ((CourseInfoLabelModel)o).completed && this.alternate == ((CourseInfoLabelModel)o).alternate);
    }

    @Override
    public int hashCode() {
        // Each boolean adds 1 or 0. For example, a base hash of 0 with completed true and
        // alternate false gives (0 + 1) * 31 + 0 = 31.
        return (super.hashCode() * 28629151 + (this.completed ? 1 : 0)) * 31 + (this.alternate ? 1 : 0);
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
}
