package app.epoxy.models;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Equality covers text and paddingBottom only. toString labels text as title and reports
 * useOwnPadding=false without comparing it.
 */
public final class AdditionalTitleModel2 extends AdditionalTitleModel implements F_2<AdditionalTitleModel.AdditionalTitleHolder> {
    public AdditionalTitleModel2() {
        this.text = "";
        // Starts with empty text and paddingBottom -1.
        this.paddingBottom = -1;
    }

    @Override
    public final void t(float percentHeight, float percentWidth, int height, int width, w_2 epoxyHolder) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) epoxyHolder;
    }

    @Override
    public final void B(w_2 epoxyHolder) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) epoxyHolder;
    }

    @Override
    public final void v(w_2 epoxyHolder) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) epoxyHolder;
    }

    @Override
    public final void a(int position, Object object) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) object;
        // Warns of a change during binding at this position.
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) object;
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(t_2 controller) {
        // Adds itself to the controller before d() is called.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdditionalTitleModel2) || !super.equals(obj)) {
            return false;
        }
        AdditionalTitleModel other = (AdditionalTitleModel2) obj;
        other.getClass();
        // Null text equals only null text; otherwise String.equals is used.
        String str2 = this.text;
        if (str2 != null) {
            if (!str2.equals(other.text)) {
                return false;
            }
        } else if (other.text != null) {
            return false;
        }
        if (this.paddingBottom == other.paddingBottom) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        String str = this.text;
        // 961 is 31*31, covering a slot that contributes nothing. Example with empty text and
        // paddingBottom -1: h*28629151*961 - 1.
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 961) + this.paddingBottom;
    }

    @Override
    public final y_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final void t(float percentHeight, float percentWidth, int height, int width, Object object) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) object;
    }

    @Override
    public final String toString() {
        return "AdditionalTitleEpoxyModel_{title=" + this.text + ", useOwnPadding=false, bottomExtraPadding=" + this.paddingBottom + "}" + super.toString();
    }

    @Override
    public final void u(int state, Object object) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) object;
    }

    @Override
    public final void v(Object object) {
        AdditionalTitleModel.AdditionalTitleHolder holder = (AdditionalTitleModel.AdditionalTitleHolder) object;
    }

    @Override
    public final w_2 y() {
        // Each call returns a new holder.
        return new AdditionalTitleModel.AdditionalTitleHolder();
    }
}
