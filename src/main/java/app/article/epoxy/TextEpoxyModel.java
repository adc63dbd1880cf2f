/*
 * Epoxy model over ClickableTextModel holding a list of article block chunks and a link-click
 * callback that receives a String. The list sits in the superclass field items, which items()
 * writes directly, while the callback goes through setOnLinkClick; both setters call onMutation
 * first. equals and hashCode compare the list by content but the callback only by presence, so a
 * change in the text makes the models differ, while swapping one callback for another does not.
 */
package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class TextEpoxyModel extends ClickableTextModel implements GeneratedModel<ClickableTextModel.TextHolder> {

    public TextEpoxyModel() {
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TextEpoxyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            TextEpoxyModel that = (TextEpoxyModel)o;
            // These flags settle the null versus non-null case first, so the equals call that
            // follows only runs when both lists are non-null.
            boolean thisContentSet = this.items != null;
            boolean thatContentSet = that.items != null;
            if (thisContentSet != thatContentSet) {
                return false;
            } else if (this.items != null && !this.items.equals(that.items)) {
                return false;
            } else {
                if (this.onLinkClick == null != (that.onLinkClick == null)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power
        int result = super.hashCode() * 923521;
        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
        // Example: with a superclass hash of 0, null items and a callback set, the steps give
        // 0*31+0 = 0, then 0*31+1 = 1.
        result = 31 * result + (this.onLinkClick != null ? 1 : 0);
        return result;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // Only the list appears in the string form; the callback is omitted.
        return "TextEpoxyModel_{content=" + this.items +  '}' + super.toString();
    }

    @Override
    public final TextEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final TextEpoxyModel onLinkClick(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onLinkClick) {
        // onMutation precedes the write, so a model already added to a controller rejects the
        // change when Epoxy's debug validation is on.
        onMutation();
        setOnLinkClick(onLinkClick);
        return this;
    }

    public final TextEpoxyModel items(java.util.ArrayList<article.ChunkArticleBlockContent> items) {
        onMutation();
        this.items = items;
        return this;
    }

    @Override
    public final ClickableTextModel.TextHolder createNewHolder(android.view.ViewParent parent) {
        return new ClickableTextModel.TextHolder();
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ClickableTextModel.TextHolder objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(ClickableTextModel.TextHolder objectToBind, int position) {
        // After binding, a hash that no longer matches the addTo snapshot means the bind changed
        // the items or whether a callback is present.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
