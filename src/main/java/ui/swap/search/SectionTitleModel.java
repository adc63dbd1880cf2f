package ui.swap.search;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

import app.base.UiText;

/**
 * Equality adds only the title on top of the superclass state.
 */
public final class SectionTitleModel extends SwapSearchRequestTitleModel implements F_2<SwapSearchRequestTitleModel.Holder> {
    public SectionTitleModel() {
        // The title starts non-null so that equals and hashCode begin from a real value.
        UiText.Simple simple = new UiText.Simple(0);
        this.title = simple;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, w_2 epoxyHolder) {
        SwapSearchRequestTitleModel.Holder holder = (SwapSearchRequestTitleModel.Holder) epoxyHolder;
    }

    @Override
    public final void B(w_2 epoxyHolder) {
        SwapSearchRequestTitleModel.Holder holder = (SwapSearchRequestTitleModel.Holder) epoxyHolder;
    }

    @Override
    public final void v(w_2 epoxyHolder) {
        SwapSearchRequestTitleModel.Holder holder = (SwapSearchRequestTitleModel.Holder) epoxyHolder;
    }

    @Override
    public final void a(int i, Object obj) {
        SwapSearchRequestTitleModel.Holder holder = (SwapSearchRequestTitleModel.Holder) obj;
        w(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        SwapSearchRequestTitleModel.Holder holder = (SwapSearchRequestTitleModel.Holder) obj;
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
        if (!(obj instanceof SectionTitleModel) || !super.equals(obj)) {
            return false;
        }
        SectionTitleModel other = (SectionTitleModel) obj;
        other.getClass();
        UiText uiText = this.title;
        // Compared with UiText.equals. A null title matches only another null title.
        if (uiText == null ? other.title != null : !uiText.equals(other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5. The title hash is added, or 0 when the title is null, matching the
        // null handling in equals.
        int hashCode = super.hashCode() * 28629151;
        return hashCode + (this.title != null ? this.title.hashCode() : 0);
    }

    @Override
    public final y_2 m(long j) {
        super.m(j);
        return this;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, Object obj) {
        SwapSearchRequestTitleModel.Holder holder = (SwapSearchRequestTitleModel.Holder) obj;
    }

    @Override
    public final String toString() {
        // The printed label differs from the class name and is not derived from getClass.
        return "SwapSearchRequestTitleItemEpoxyModel_{title=" + this.title + "}" + super.toString();
    }

    @Override
    public final void u(int i, Object obj) {
        SwapSearchRequestTitleModel.Holder holder = (SwapSearchRequestTitleModel.Holder) obj;
    }

    @Override
    public final void v(Object obj) {
        SwapSearchRequestTitleModel.Holder holder = (SwapSearchRequestTitleModel.Holder) obj;
    }

    @Override
    public final w_2 y() {
        return new SwapSearchRequestTitleModel.Holder();
    }
}
