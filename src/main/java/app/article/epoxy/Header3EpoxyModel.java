/*
 * Epoxy model over Header3Model whose only attribute is a list of article block chunks, set
 * through items(), which returns this for chaining. equals and hashCode mix that list with the
 * superclass result. addTo stores the hash, and the pre- and post-bind checks compare against it
 * to detect edits after the model was added.
 */
package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for Header3Model; equality covers the superclass state plus items.
 */
public final class Header3EpoxyModel extends Header3Model implements GeneratedModel<Header3Model.Header3Holder> {

    public Header3EpoxyModel() {
    }

    /**
     * Left empty, so visibility callbacks do nothing for this model.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Header3Model.Header3Holder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(Header3Model.Header3Holder holder) {
    }

    @Override
    public final void unbind(Header3Model.Header3Holder holder) {
    }

    @Override
    public final void handlePostBind(Header3Model.Header3Holder holder, int position) {
        // Runs once binding finishes. A different hash here means something changed the model
        // during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Header3Model.Header3Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The hash is captured only after the superclass has added the model to the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Header3EpoxyModel) || !super.equals(o)) {
            return false;
        }
        Header3EpoxyModel that = (Header3EpoxyModel) o;
        // A null list matches only a null list; otherwise the list's equals compares contents.
        if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power
        int result = super.hashCode() * 923521;
        // The items hash is mixed in with one more multiply by 31, and int overflow wraps without
        // error.
        result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
        return result;
    }

    @Override
    public final Header3EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "Header3EpoxyModel_{content=" + getItems() + '}' + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Header3Model.Header3Holder holder) {
    }

    @Override
    public final Header3Model.Header3Holder createNewHolder(android.view.ViewParent parent) {
        // The parent argument is not used; a new holder comes back every time.
        return new Header3Model.Header3Holder();
    }

    @Override
    public final Header3EpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final Header3EpoxyModel items(java.util.ArrayList<article.ChunkArticleBlockContent> items) {
        // onMutation precedes setItems, so configuration must finish before the model is added to
        // a controller.
        onMutation();
        setItems(items);
        return this;
    }
}
