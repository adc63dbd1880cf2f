package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a level-2 header; equality uses only items beyond the superclass.
 */
public final class Header2EpoxyModel extends Header2Model implements GeneratedModel<Header2Model.Header2Holder> {

    public Header2EpoxyModel() {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        Header2Model.Header2Holder holder = (Header2Model.Header2Holder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        Header2Model.Header2Holder holder = (Header2Model.Header2Holder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        Header2Model.Header2Holder holder = (Header2Model.Header2Holder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        Header2Model.Header2Holder holder = (Header2Model.Header2Holder) object;
        // Checks that the model was not changed during binding at this position.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        Header2Model.Header2Holder holder = (Header2Model.Header2Holder) object;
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
        } else if (!(o instanceof Header2EpoxyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            Header2EpoxyModel that = (Header2EpoxyModel)o;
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
        Header2Model.Header2Holder holder = (Header2Model.Header2Holder) object;
    }

    @Override
    public final String toString() {
        return "Header2EpoxyModel_{content=" + this.items +  '}' + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        Header2Model.Header2Holder holder = (Header2Model.Header2Holder) object;
    }

    @Override
    public final void unbind(Object object) {
        Header2Model.Header2Holder holder = (Header2Model.Header2Holder) object;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new Header2Model.Header2Holder();
    }
}
