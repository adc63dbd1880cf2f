/*
 * Epoxy model over Header2Model carrying a list of article block chunks, which the chainable
 * items() sets. The list is folded into equals and hashCode next to the superclass state, and that
 * hash is what addTo records and the bind hooks later recheck. The visibility, attach and unbind
 * overrides are left empty, so only the validation hooks add behaviour around binding.
 */
package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for Header2Model; equality covers the superclass state plus items.
 */
public final class Header2EpoxyModel extends Header2Model implements GeneratedModel<Header2Model.Header2Holder> {

    public Header2EpoxyModel() {
    }

    /**
     * Nothing happens here on visibility changes, and no superclass version is invoked.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Header2Model.Header2Holder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(Header2Model.Header2Holder holder) {
    }

    @Override
    public final void unbind(Header2Model.Header2Holder holder) {
    }

    @Override
    public final void handlePostBind(Header2Model.Header2Holder holder, int position) {
        // After the bind, a hash mismatch against the addTo snapshot shows the bind code altered
        // the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Header2Model.Header2Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Header2EpoxyModel) || !super.equals(o)) {
            return false;
        }
        Header2EpoxyModel that = (Header2EpoxyModel) o;
        // The null-safe comparison means two null lists match, while a null and a non-null list
        // never match. Non-null lists are compared element by element.
        if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power
        int result = super.hashCode() * 923521;
        // Example: with a superclass hash of 0 and a null list, the result is 0*31+0 = 0. A
        // non-null list adds its own hash instead.
        result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
        return result;
    }

    @Override
    public final Header2EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "Header2EpoxyModel_{content=" + getItems() + '}' + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Header2Model.Header2Holder holder) {
    }

    @Override
    public final Header2Model.Header2Holder createNewHolder(android.view.ViewParent parent) {
        // No state from the parent is used; each call builds a separate holder.
        return new Header2Model.Header2Holder();
    }

    @Override
    public final Header2EpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final Header2EpoxyModel items(java.util.ArrayList<article.ChunkArticleBlockContent> items) {
        // The mutation check runs first, so a model already handed to a controller keeps its old
        // list when the change is refused.
        onMutation();
        setItems(items);
        return this;
    }
}
