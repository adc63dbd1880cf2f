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
    public final void B(EpoxyHolder epoxyHolder) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) epoxyHolder;
    }

    @Override
    public final void v(EpoxyHolder epoxyHolder) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) epoxyHolder;
    }

    @Override
    public final void a(int position, Object object) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) object;
        // Checks that the model was not changed during the bind call, using the position for the
        // error.
        this.w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) object;
        // Checks that the model was not changed between being added to the controller and being
        // bound.
        this.w(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController controller) {
        // Registers with the controller before calling d.
        controller.addInternal(this);
        this.d(controller);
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
    public final EpoxyModel m(long id) {
        super.m(id);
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
    public final void u(int visibilityState, Object object) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) object;
    }

    @Override
    public final void v(Object object) {
        ClickableTextModel.TextHolder holder = (ClickableTextModel.TextHolder) object;
    }

    @Override
    public final EpoxyHolder y() {
        return new ClickableTextModel.TextHolder();
    }
}
