package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a level-1 header; equality uses only items beyond the superclass.
 */
public final class Header1EpoxyModel extends Header1Model implements GeneratedModel<Header1Model.Header1Holder> {

    public Header1EpoxyModel() {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) epoxyHolder;
    }

    @Override
    public final void B(EpoxyHolder epoxyHolder) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) epoxyHolder;
    }

    @Override
    public final void v(EpoxyHolder epoxyHolder) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) epoxyHolder;
    }

    @Override
    public final void a(int position, Object object) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) object;
        // Checks that the model was not changed during binding at this position.
        this.w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) object;
        // Checks that the model was not changed between being added to the controller and being
        // bound.
        this.w(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController controller) {
        // Adds the model to the controller before calling d.
        controller.addInternal(this);
        this.d(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Header1EpoxyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            Header1EpoxyModel that = (Header1EpoxyModel)o;
            boolean thisContentSet = this.items != null;
            boolean thatContentSet = that.items != null;
            if (thisContentSet != thatContentSet) {
                return false;
            } else if (this.items != null && !this.items.equals(that.items)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power
        int result = super.hashCode() * 923521;
        // Null items hash as 0, the same result as for empty content.
        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
        return result;
    }

    @Override
    public final EpoxyModel m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) object;
    }

    @Override
    public final String toString() {
        return "Header1EpoxyModel_{content=" + this.items +  '}' + super.toString();
    }

    @Override
    public final void u(int visibilityState, Object object) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) object;
    }

    @Override
    public final void v(Object object) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) object;
    }

    @Override
    public final EpoxyHolder y() {
        return new Header1Model.Header1Holder();
    }
}
