/*
 * Epoxy model over ArticleStatusModel that carries a read flag and a click action, both set
 * through chainable setters that call onMutation before changing anything. equals and hashCode
 * drive Epoxy's diffing. The read flag counts by value, but the click action counts only by
 * whether one is set, so replacing one action with another does not make two models differ.
 */
package app.article.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class ArticleStatusEpoxyModel extends ArticleStatusModel implements GeneratedModel<ArticleStatusModel.ArticleStatusHolder> {

    public ArticleStatusEpoxyModel() {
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
        } else if (!(o instanceof ArticleStatusEpoxyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ArticleStatusEpoxyModel that = (ArticleStatusEpoxyModel)o;
            if (isRead() != that.isRead()) {
                return false;
            } else {
                if (getOnClickAction() == null != (that.getOnClickAction() == null)) {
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
        result = 31 * result + (isRead() ? 1 : 0);
        // Example: with a superclass hash of 1, read true and an action set, the steps give
        // 923521*31+1 = 28629152, then 28629152*31+1 = 887503713.
        result = 31 * result + (getOnClickAction() != null ? 1 : 0);
        return result;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // The click action is left out of the string form; only the read flag appears.
        return "ArticleStatusEpoxyModel_{read=" + isRead() + "}" + super.toString();
    }

    @Override
    public final ArticleStatusEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final ArticleStatusEpoxyModel isRead(boolean isRead) {
        // onMutation runs before setRead, so a change to a model already in a controller is
        // rejected, when Epoxy's debug validation is on, before the field moves.
        onMutation();
        setRead(isRead);
        return this;
    }

    public final ArticleStatusEpoxyModel onClickAction(kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction) {
        onMutation();
        setOnClickAction(onClickAction);
        return this;
    }

    @Override
    public final ArticleStatusModel.ArticleStatusHolder createNewHolder(android.view.ViewParent parent) {
        return new ArticleStatusModel.ArticleStatusHolder();
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ArticleStatusModel.ArticleStatusHolder objectToBind, int position) {
        // Before binding, this compares the current hash with the one recorded in addTo; the
        // position is carried into the error message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(ArticleStatusModel.ArticleStatusHolder objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
