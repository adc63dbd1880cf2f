/*
 * Wraps ArticleFooterModel as an Epoxy model with no attributes of its own, so equality, hashing
 * and the string form all rest on the superclass. addTo records the model's hash when it joins a
 * controller, and the pre- and post-bind hooks compare the current hash against that record to
 * catch changes made after adding. The visibility, attach and unbind overrides have empty bodies.
 */
package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class ArticleFooterEpoxyModel extends ArticleFooterModel implements GeneratedModel<ArticleFooterModel.ArticleFooterHolder> {

    public ArticleFooterEpoxyModel() {
    }

    /**
     * The empty body means visibility callbacks do nothing for this model, and any version in
     * ArticleFooterModel is not called.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ArticleFooterModel.ArticleFooterHolder holder) {
    }

    @Override
    public final void onViewAttachedToWindow(ArticleFooterModel.ArticleFooterHolder holder) {
    }

    @Override
    public final void unbind(ArticleFooterModel.ArticleFooterHolder holder) {
    }

    @Override
    public final void handlePostBind(ArticleFooterModel.ArticleFooterHolder holder, int position) {
        // Runs after binding. A hash that differs from the one taken in addTo means the bind
        // itself changed the model.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, ArticleFooterModel.ArticleFooterHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This comes after super.addTo, so the recorded hash reflects the model as it stood when
        // it was added.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ArticleFooterEpoxyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ArticleFooterEpoxyModel that = (ArticleFooterEpoxyModel)o;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power
        int result = super.hashCode() * 923521;
        // With no fields of its own, the hash is the superclass hash times 923521, wrapping on int
        // overflow. For example, a superclass hash of 2 gives 1847042.
        return result;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "ArticleFooterEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ArticleFooterModel.ArticleFooterHolder holder) {
    }

    @Override
    public final ArticleFooterModel.ArticleFooterHolder createNewHolder(android.view.ViewParent parent) {
        // The parent is ignored, and each call returns a fresh holder.
        return new ArticleFooterModel.ArticleFooterHolder();
    }

    @Override
    public final ArticleFooterEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
