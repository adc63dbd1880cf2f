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
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) object;
        // Checks that the model was not changed during binding at this position.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) object;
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
    public final EpoxyModel id(long id) {
        super.id(id);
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
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) object;
    }

    @Override
    public final void unbind(Object object) {
        Header1Model.Header1Holder holder = (Header1Model.Header1Holder) object;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new Header1Model.Header1Holder();
    }
}
