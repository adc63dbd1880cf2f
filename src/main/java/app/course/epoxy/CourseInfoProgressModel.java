package app.course.epoxy;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

public final class CourseInfoProgressModel extends ProgressModel implements F_2<ProgressModel.ProgressHolder>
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
        return new ProgressModel.ProgressHolder();
    }

    @Override
    public y_2 m(final long n) {
        super.m(n);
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
        // Progress is compared as a primitive. Two models whose progress values differ are never
        // equal, even when the base fields match.
        if (this.progress != ((CourseInfoProgressModel)o).progress) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The progress value is added straight to the multiplied base hash. For example, a base
        // hash of 1 and progress 5 give 28629151 + 5 = 28629156.
        return super.hashCode() * 28629151 + this.progress;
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
