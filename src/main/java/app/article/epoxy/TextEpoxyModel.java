package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the text block; equality and hash decide when the view is rebound.
 */
public final class TextEpoxyModel extends ClickableTextModel implements GeneratedModel<ClickableTextModel.TextHolder> {

    public TextEpoxyModel() {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) epoxyHolder;
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) epoxyHolder;
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) object;
        // Checks that the model was not changed during the bind call, using the position for the
        // error.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) object;
        // Checks that the model was not changed between being added to the controller and being
        // bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Registers with the controller before calling d.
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
            boolean thisContentSet = this.items != null;
            boolean thatContentSet = that.items != null;
            if (thisContentSet != thatContentSet) {
                return false;
            } else if (this.items != null && !this.items.equals(that.items)) {
                return false;
            } else {
                // Only whether a link handler is present counts, not which one, so replacing the
                // handler alone does not trigger a rebind.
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
        // Hashes only whether the handler is present, to stay consistent with equals.
        result = 31 * result + (this.onLinkClick != null ? 1 : 0);
        return result;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) object;
    }

    @Override
    public final String toString() {
        return "TextEpoxyModel_{content=" + this.items +  '}' + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) object;
    }

    @Override
    public final void unbind(Object object) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) object;
    }

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new ClickableTextModel.TextHolder();
    }

    @Override
    public final TextEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final TextEpoxyModel onLinkClick(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onLinkClick) {
        onMutation();
        setOnLinkClick(onLinkClick);
        return this;
    }
}
