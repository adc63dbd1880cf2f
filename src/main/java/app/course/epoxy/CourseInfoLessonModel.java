package app.course.epoxy;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

public final class CourseInfoLessonModel extends LessonModel implements F_2<LessonModel.LessonHolder>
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
        return new LessonModel.LessonHolder();
    }

    @Override
    public y_2 m(final long n) {
        super.m(n);
        return this;
    }

    @Override
    public String toString() {
        // The label reads "completed", but the value printed is the locked field.
        return "CourseInfoLessonEpoxyModel_{imageUrl=" + this.imageUrl + ", titleText=" + this.title + ", durationText=" + this.subtitle + ", completed=" + this.locked + "}" + super.toString();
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
        if (this.locked != courseInfoLessonModel.locked) {
            return false;
        }
        // The click actions are compared only on whether each is null or not. Two different
        // non-null actions still count as equal, so swapping a handler alone gives no change to
        // redraw.
        if (this.onClickAction == null == (courseInfoLessonModel.onClickAction == null)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a factor of 31, in the same order that equals checks them.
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
        if (this.locked) {
            n3 = 1;
        }
        else {
            n3 = 0;
        }
        int n4;
        // Only whether a click action is present goes into the hash, which matches how equals
        // treats it.
        if (this.onClickAction != null) {
            n4 = 1;
        }
        else {
            n4 = 0;
        }
        return (n2 + n3) * 31 + n4;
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

    public CourseInfoLessonModel() {
        // Title and subtitle start as empty strings while imageUrl stays null, and equals and
        // hashCode handle that null.
        this.title = "";
        this.subtitle = "";
    }
}
