package ui.swap.search;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

import app.base.UiText;

/**
 * Equality covers the title, the horizontal padding flag and topPaddingRes on top of the
 * superclass state.
 */
public final class SearchTitleModel extends SwapSearchTitleModel implements F_2<SwapSearchTitleModel.SwapSearchTitleHolder> {
    public SearchTitleModel() {
        // Defaults are a non-null title and topPaddingRes of -1. Both take part in equals and
        // hashCode, so two untouched models match when their superclass state matches.
        UiText.Simple simple = new UiText.Simple(0);
        this.titleStyle = simple;
        this.topPaddingRes = -1;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, w_2 epoxyHolder) {
        SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder = (SwapSearchTitleModel.SwapSearchTitleHolder) epoxyHolder;
    }

    @Override
    public final void B(w_2 epoxyHolder) {
        SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder = (SwapSearchTitleModel.SwapSearchTitleHolder) epoxyHolder;
    }

    @Override
    public final void v(w_2 epoxyHolder) {
        SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder = (SwapSearchTitleModel.SwapSearchTitleHolder) epoxyHolder;
    }

    @Override
    public final void a(int i, Object obj) {
        SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder = (SwapSearchTitleModel.SwapSearchTitleHolder) obj;
        w(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder = (SwapSearchTitleModel.SwapSearchTitleHolder) obj;
        w(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(t_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchTitleModel) || !super.equals(obj)) {
            return false;
        }
        SearchTitleModel other = (SearchTitleModel) obj;
        other.getClass();
        UiText uiText = this.titleStyle;
        if (uiText == null ? other.titleStyle != null : !uiText.equals(other.titleStyle)) {
            return false;
        }
        if (this.hasHorizontalPadding != other.hasHorizontalPadding) {
            return false;
        }
        // topPaddingRes must match exactly, including the -1 default.
        if (this.topPaddingRes == other.topPaddingRes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() * 28629151) + (this.titleStyle != null ? this.titleStyle.hashCode() : 0);
        // 28629151 is 31^5. With h as the hash after the title, the defaults give (h*31 + 0)*31 +
        // (-1). The int arithmetic wraps on overflow.
        return (((hashCode * 31) + (this.hasHorizontalPadding ? 1 : 0)) * 31) + this.topPaddingRes;
    }

    @Override
    public final y_2 m(long j) {
        super.m(j);
        return this;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, Object obj) {
        SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder = (SwapSearchTitleModel.SwapSearchTitleHolder) obj;
    }

    @Override
    public final String toString() {
        // The labels differ from the field names: titleStyle prints as title, hasHorizontalPadding
        // as useOwnPadding, and topPaddingRes as paddingTop.
        return "SwapSearchTitleEpoxyModel_{title=" + this.titleStyle + ", useOwnPadding=" + this.hasHorizontalPadding + ", paddingTop=" + this.topPaddingRes + "}" + super.toString();
    }

    @Override
    public final void u(int i, Object obj) {
        SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder = (SwapSearchTitleModel.SwapSearchTitleHolder) obj;
    }

    @Override
    public final void v(Object obj) {
        SwapSearchTitleModel.SwapSearchTitleHolder swapSearchTitleHolder = (SwapSearchTitleModel.SwapSearchTitleHolder) obj;
    }

    @Override
    public final w_2 y() {
        return new SwapSearchTitleModel.SwapSearchTitleHolder();
    }
}
