/*
 * Describes a fixed no-results row that binds straight to a ConstraintLayout and has no properties
 * of its own. Its equality and hash come entirely from the base model. addTo and the pre-bind and
 * post-bind checks guard against the model being changed after it has been added to a controller.
 */
package app.ui.models;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LearnSearchNoResultsEpoxyModel extends ConstraintEpoxyModel implements
        com.airbnb.epoxy.GeneratedModel<ConstraintLayout> {

    @Override
    public void handlePostBind(ConstraintLayout object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ConstraintLayout object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Adding to the controller must come before addWithDebugValidation, which records the
        // state that the later bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LearnSearchNoResultsEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // With no fields of its own, any two instances that the base model considers equal are
        // equal here too.
        return true;
    }

    @Override
    public int hashCode() {
        // 923521 == 31^4
        return super.hashCode() * 923521;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float x, float y, int totalWidth, int totalHeight, ConstraintLayout object) {
        ConstraintLayout holderObj = (ConstraintLayout) object;
    }

    @Override
    public void onVisibilityStateChanged(int position, ConstraintLayout object) {
        ConstraintLayout holderObj = (ConstraintLayout) object;
    }

    @Override
    public void unbind(ConstraintLayout object) {
        ConstraintLayout holderObj = (ConstraintLayout) object;
    }

    @Override
    public String toString() {
        return "LearnSearchNoResultsEpoxyModel_{" +
                "}" + super.toString();
    }
}
