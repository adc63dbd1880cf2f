/*
 * Epoxy model over Header1Model whose content is a list of article block chunks, set through the
 * chainable items(). Equality and hashing combine the superclass result with the list's own equals
 * and hashCode, so Epoxy treats two models as the same content only when their lists match. addTo
 * takes a hash snapshot, and the pre- and post-bind hooks reject any change made after that point.
 */
package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for Header1Model; equality covers the superclass state plus items.
 */
public final class Header1EpoxyModel extends Header1Model implements GeneratedModel<Header1Model.Header1Holder> {

    public Header1EpoxyModel() {
    }

    /**
     * The empty body means visibility events cause no work for this model.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Header1Model.Header1Holder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(Header1Model.Header1Holder holder) {
    }

    @Override
    public final void unbind(Header1Model.Header1Holder holder) {
    }

    @Override
    public final void handlePostBind(Header1Model.Header1Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Header1Model.Header1Holder holder, int position) {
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
        if (!(o instanceof Header1EpoxyModel) || !super.equals(o)) {
            return false;
        }
        Header1EpoxyModel that = (Header1EpoxyModel) o;
        // A null list equals only another null list. Otherwise the list's equals decides, which
        // for an ArrayList compares the size and each element in order.
        if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power
        int result = super.hashCode() * 923521;
        // A null list contributes 0. Otherwise the list's hash is added after the running
        // superclass value is multiplied by 31.
        result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
        return result;
    }

    @Override
    public final Header1EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // The string labels the items list as content, ahead of the superclass string.
        return "Header1EpoxyModel_{content=" + getItems() + '}' + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Header1Model.Header1Holder holder) {
    }

    @Override
    public final Header1Model.Header1Holder createNewHolder(android.view.ViewParent parent) {
        // The parent is ignored, and a new holder is returned on each call.
        return new Header1Model.Header1Holder();
    }

    @Override
    public final Header1EpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final Header1EpoxyModel items(java.util.ArrayList<article.ChunkArticleBlockContent> items) {
        // onMutation is called before setItems, so mutating a model already added to a controller
        // fails instead of silently changing what Epoxy diffed.
        onMutation();
        setItems(items);
        return this;
    }
}
