package app.epoxy.models;

import app.base.UiText;
import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Equality covers title, showDivider and paddingTop. toString always prints useOwnPadding=false,
 * and that value is not compared.
 */
public final class TitleUiTextModel2 extends TitleUiTextModel implements F_2<TitleUiTextModel.TitleUiTextHolder> {
    public TitleUiTextModel2() {
        // Starts from a resource text with id 0 and paddingTop -1, so an unset title still
        // compares equal between defaults.
        this.title = new UiText.Resource(0);
        this.paddingTop = -1;
    }

    @Override
    public final void t(float percentHeight, float percentWidth, int height, int width, w_2 epoxyHolder) {
        TitleUiTextModel.TitleUiTextHolder holder = (TitleUiTextModel.TitleUiTextHolder) epoxyHolder;
    }

    @Override
    public final void B(w_2 epoxyHolder) {
        TitleUiTextModel.TitleUiTextHolder holder = (TitleUiTextModel.TitleUiTextHolder) epoxyHolder;
    }

    @Override
    public final void v(w_2 epoxyHolder) {
        TitleUiTextModel.TitleUiTextHolder holder = (TitleUiTextModel.TitleUiTextHolder) epoxyHolder;
    }

    @Override
    public final void a(int position, Object object) {
        TitleUiTextModel.TitleUiTextHolder holder = (TitleUiTextModel.TitleUiTextHolder) object;
        // Flags a change made to the model while it was being bound at this position.
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        TitleUiTextModel.TitleUiTextHolder holder = (TitleUiTextModel.TitleUiTextHolder) object;
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(t_2 controller) {
        // Registration with the controller precedes d().
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TitleUiTextModel2) || !super.equals(obj)) {
            return false;
        }
        TitleUiTextModel other = (TitleUiTextModel2) obj;
        other.getClass();
        UiText uiText = this.title;
        // Null titles are equal only to null; otherwise UiText.equals decides.
        if (uiText == null ? other.title != null : !uiText.equals(other.title)) {
            return false;
        }
        if (this.showDivider == other.showDivider && this.paddingTop == other.paddingTop) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        UiText uiText = this.title;
        // 961 is 31*31, which accounts for one field slot that adds nothing before showDivider.
        // Example with null title, divider off and paddingTop -1: (h*28629151)*961*31 - 1.
        return (((hashCode + (uiText != null ? uiText.hashCode() : 0)) * 961) + (this.showDivider ? 1 : 0)) * 31 + this.paddingTop;
    }

    @Override
    public final y_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final void t(float percentHeight, float percentWidth, int height, int width, Object object) {
        TitleUiTextModel.TitleUiTextHolder holder = (TitleUiTextModel.TitleUiTextHolder) object;
    }

    @Override
    public final String toString() {
        return "TitleUiTextEpoxyModel_{title=" + this.title + ", useOwnPadding=false, showDivider=" + this.showDivider + ", paddingTop=" + this.paddingTop + "}" + super.toString();
    }

    @Override
    public final void u(int state, Object object) {
        TitleUiTextModel.TitleUiTextHolder holder = (TitleUiTextModel.TitleUiTextHolder) object;
    }

    @Override
    public final void v(Object object) {
        TitleUiTextModel.TitleUiTextHolder holder = (TitleUiTextModel.TitleUiTextHolder) object;
    }

    @Override
    public final w_2 y() {
        // Returns a new holder each time.
        return new TitleUiTextModel.TitleUiTextHolder();
    }
}
