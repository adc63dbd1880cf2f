package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a level-3 header; equality uses only items beyond the superclass.
 */
public final class Header3EpoxyModel extends Header3Model implements GeneratedModel<Header3Model.Header3Holder> {

    public Header3EpoxyModel() {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        Header3Model.Header3Holder holder = (Header3Model.Header3Holder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        Header3Model.Header3Holder holder = (Header3Model.Header3Holder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        Header3Model.Header3Holder holder = (Header3Model.Header3Holder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        Header3Model.Header3Holder holder = (Header3Model.Header3Holder) object;
        // Checks that the model was not changed during binding at this position.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        Header3Model.Header3Holder holder = (Header3Model.Header3Holder) object;
        // Checks that the model was not changed between being added to the controller and being
        // bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Adds the model to the controller before calling d.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Header3EpoxyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            Header3EpoxyModel that = (Header3EpoxyModel)o;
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
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        Header3Model.Header3Holder holder = (Header3Model.Header3Holder) object;
    }

    @Override
    public final String toString() {
        return "Header3EpoxyModel_{content=" + this.items +  '}' + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        Header3Model.Header3Holder holder = (Header3Model.Header3Holder) object;
    }

    @Override
    public final void unbind(Object object) {
        Header3Model.Header3Holder holder = (Header3Model.Header3Holder) object;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new Header3Model.Header3Holder();
    }
}
