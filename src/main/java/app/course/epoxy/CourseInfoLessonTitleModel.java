package app.course.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.y_2;

public final class CourseInfoLessonTitleModel extends TextResourceModel implements F_2<TextView>
{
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
    public y_2 m(final long n) {
        super.m(n);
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
        // The text resource id is a boxed Integer, so it may be null. It is compared with equals
        // and never with ==, so equal ids held in different boxes still match.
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
        // A null resource id adds 0 to the hash, matching equals, where two nulls count as equal.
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
