package app.course.epoxy;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

public final class CourseInfoTitleModel extends CourseTitleModel implements F_2<CourseTitleModel.CourseTitleHolder>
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
        return new CourseTitleModel.CourseTitleHolder();
    }

    @Override
    public y_2 m(final long n) {
        super.m(n);
        return this;
    }

    @Override
    public String toString() {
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
        final String title = this.title;
        if (title != null) {
            // Equality here rests on the base fields and the title text only.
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
        // A null title adds 0 to the hash, matching equals, where two nulls count as equal.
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

    @Override
    public void t(final float n, final float n2, final int n3, final int n4, final Object o) {
    }

    @Override
    public void u(final int n, final Object o) {
    }

    @Override
    public void v(final Object o) {
    }

    public CourseInfoTitleModel() {
        // Starts as an empty string, so toString shows "text=" with nothing after it rather than
        // "null".
        this.title = "";
    }
}
