package app.epoxy.models;

import com.airbnb.epoxy.F_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.w_2;
import com.airbnb.epoxy.y_2;

/**
 * Generated-style model. Equality and hash cover only text plus the superclass state, so changing
 * text makes the model differ for diffing.
 */
public final class SimpleTextModel extends SimpleTextModel2 implements F_2<SimpleTextModel2.SimpleTextHolder> {
    public SimpleTextModel() {
        // Default text is empty rather than null. equals and hashCode still handle null if it is
        // set later.
        this.text = "";
    }

    @Override
    public final void t(float percentHeight, float percentWidth, int height, int width, w_2 epoxyHolder) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) epoxyHolder;
    }

    @Override
    public final void B(w_2 epoxyHolder) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) epoxyHolder;
    }

    @Override
    public final void v(w_2 epoxyHolder) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) epoxyHolder;
    }

    @Override
    public final void a(int position, Object object) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) object;
        // Reports a mutation detected between the start and end of binding at this position.
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) object;
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(t_2 controller) {
        // The model is registered with the controller before d() runs for it.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SimpleTextModel) || !super.equals(obj)) {
            return false;
        }
        // Past this point both objects are SimpleTextModel. getClass() only forces a null check on
        // other.
        SimpleTextModel2 other = (SimpleTextModel) obj;
        other.getClass();
        String str2 = this.text;
        if (str2 != null) {
            if (!str2.equals(other.text)) {
                return false;
            }
            return true;
        } else if (other.text != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The multiplier combines the superclass hash with text; null text adds 0, matching
        // equals, where two nulls are equal.
        int hashCode = super.hashCode() * 28629151;
        String str = this.text;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final y_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final void t(float percentHeight, float percentWidth, int height, int width, Object object) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) object;
    }

    @Override
    public final String toString() {
        return "SimpleTextEpoxyModel_{text=" + this.text + "}" + super.toString();
    }

    @Override
    public final void u(int state, Object object) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) object;
    }

    @Override
    public final void v(Object object) {
        SimpleTextModel2.SimpleTextHolder holder = (SimpleTextModel2.SimpleTextHolder) object;
    }

    @Override
    public final w_2 y() {
        // Each call creates a new, unbound holder.
        return new SimpleTextModel2.SimpleTextHolder();
    }
}
