/*
 * Epoxy model over UnorderedListModel holding a list of article block chunks and a link callback
 * that takes a String. Callers chain items(), onLinkClick() and id(), each returning this. The
 * setters call onMutation first, so all configuration has to happen before addTo. Once the model
 * is added, its hash is recorded, and the bind hooks compare against it to catch later edits.
 */
package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for UnorderedListModel; equality covers the superclass state plus items and whether a link listener is set.
 */
public final class UnorderedListEpoxyModel extends UnorderedListModel implements GeneratedModel<UnorderedListModel.UnorderedListHolder> {

    public UnorderedListEpoxyModel() {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UnorderedListModel.UnorderedListHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(UnorderedListModel.UnorderedListHolder holder) {
    }

    @Override
    public final void unbind(UnorderedListModel.UnorderedListHolder holder) {
    }

    @Override
    public final void handlePostBind(UnorderedListModel.UnorderedListHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, UnorderedListModel.UnorderedListHolder holder, int position) {
        // Before binding, the current hash is checked against the addTo snapshot, and the position
        // is reported in the error.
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
        if (!(o instanceof UnorderedListEpoxyModel) || !super.equals(o)) {
            return false;
        }
        UnorderedListEpoxyModel that = (UnorderedListEpoxyModel) o;
        // Null lists match only each other; two non-null lists are compared with their own equals.
        if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
            return false;
        }
        // Comparing by presence lets a new model built with a fresh lambda still count as
        // unchanged, so Epoxy does not rebind for that alone.
        if ((getLinkClickListener() == null) != (that.getLinkClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power
        int result = super.hashCode() * 923521;
        result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
        result = 31 * result + (getLinkClickListener() != null ? 1 : 0);
        // Example: with a superclass hash of 1, a null list and a listener set, the steps give
        // 923521*31+0 = 28629151, then 28629151*31+1 = 887503682.
        return result;
    }

    @Override
    public final UnorderedListEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // The listener is left out of the string form; the list is printed under the label
        // content.
        return "UnorderedListEpoxyModel_{content=" + getItems() + '}' + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, UnorderedListModel.UnorderedListHolder holder) {
    }

    @Override
    public final UnorderedListModel.UnorderedListHolder createNewHolder(android.view.ViewParent parent) {
        // The parent is ignored, and a new holder is made on each call.
        return new UnorderedListModel.UnorderedListHolder();
    }

    @Override
    public final UnorderedListEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final UnorderedListEpoxyModel onLinkClick(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onLinkClick) {
        onMutation();
        // The callback is stored through setLinkClickListener, so getLinkClickListener is what
        // equals and hashCode read back.
        setLinkClickListener(onLinkClick);
        return this;
    }

    public final UnorderedListEpoxyModel items(java.util.ArrayList<article.ChunkArticleBlockContent> items) {
        onMutation();
        setItems(items);
        return this;
    }
}
