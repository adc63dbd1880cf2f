/*
 * Describes one author block row for an Epoxy list, holding an AuthorInfo, start and end padding
 * resources and an optional click callback, and binds it through the AuthorBlockHolder that
 * createNewHolder supplies. Each chained setter calls onMutation before writing its field. addTo
 * records the model's state once it is in the controller, and the pre-bind and post-bind checks
 * compare against that record. equals and hashCode decide whether two models describe the same
 * row: author and paddings count by value, and the click callback counts only by whether one is
 * set.
 */
package app.ui.models;

import learn2.AuthorInfo;

public final class AuthorEpoxyModel extends AuthorBlockModel implements
        com.airbnb.epoxy.GeneratedModel<AuthorBlockModel.AuthorBlockHolder> {

    /**
     * Defaults are a fresh AuthorInfo and both paddings at -1, kept until startPadding or
     * endPadding replaces them.
     */
    public AuthorEpoxyModel() {
        super();
        this.author = new AuthorInfo();
        this.startPaddingRes = -1;
        this.endPaddingRes = -1;
    }

    @Override
    public void onViewAttachedToWindow(AuthorBlockModel.AuthorBlockHolder view) {
    }

    @Override
    public void handlePostBind(AuthorBlockModel.AuthorBlockHolder object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, AuthorBlockModel.AuthorBlockHolder object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthorEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AuthorEpoxyModel that = (AuthorEpoxyModel) o;
        // A null author equals only another null author; otherwise AuthorInfo's own equals
        // decides.
        if (author != null ? !author.equals(that.author) : that.author != null) {
            return false;
        }
        if (startPaddingRes != that.startPaddingRes) {
            return false;
        }
        if (endPaddingRes != that.endPaddingRes) {
            return false;
        }
        // Only the presence of onClick counts, so two models holding different lambdas still
        // compare equal.
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Worked example: with a super hash of 0, a null author, both paddings -1 and no onClick,
        // result goes 0, then -1, then -32, then -992; setting onClick makes it -991. The
        // multiplications wrap on int overflow.
        result = result + (author != null ? author.hashCode() : 0);
        result = 31 * result + startPaddingRes;
        result = 31 * result + endPaddingRes;
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AuthorEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public AuthorEpoxyModel author(AuthorInfo author) {
        onMutation();
        this.author = author;
        return this;
    }

    public AuthorEpoxyModel startPadding(int startPaddingRes) {
        onMutation();
        this.startPaddingRes = startPaddingRes;
        return this;
    }

    public AuthorEpoxyModel endPadding(int endPaddingRes) {
        onMutation();
        this.endPaddingRes = endPaddingRes;
        return this;
    }

    /**
     * The callback is stored as given, and equals and hashCode see only whether it is null.
     */
    public AuthorEpoxyModel onClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public void onVisibilityChanged(float x, float y, int totalWidth, int totalHeight, AuthorBlockModel.AuthorBlockHolder object) {
        AuthorBlockHolder holderObj = (AuthorBlockHolder) object;
    }

    @Override
    public void onVisibilityStateChanged(int position, AuthorBlockModel.AuthorBlockHolder object) {
        AuthorBlockHolder holderObj = (AuthorBlockHolder) object;
    }

    @Override
    public void unbind(AuthorBlockModel.AuthorBlockHolder object) {
        AuthorBlockHolder holderObj = (AuthorBlockHolder) object;
    }

    @Override
    public String toString() {
        // The click callback is left out; the text shows the author and both padding values, then
        // the base model's text.
        return "AuthorEpoxyModel_{" +
                "author=" + author +
                ", startPadding=" + startPaddingRes +
                ", endPadding=" + endPaddingRes +
                "}" + super.toString();
    }

    @Override
    public AuthorBlockModel.AuthorBlockHolder createNewHolder(android.view.ViewParent parent) {
        return new AuthorBlockHolder();
    }
}
