package app.ui.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import learn2.AuthorInfo;

/**
 * The generated model of AuthorBlockModel: its attribute setters for building the author block in
 * a controller. The click handler takes part in equality only by its presence.
 */
public final class AuthorEpoxyModel_ extends AuthorBlockModel implements GeneratedModel<AuthorBlockModel.AuthorBlockHolder> {

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AuthorBlockModel.AuthorBlockHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AuthorBlockModel.AuthorBlockHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected AuthorBlockModel.AuthorBlockHolder createNewHolder(android.view.ViewParent parent) {
        return new AuthorBlockModel.AuthorBlockHolder();
    }

    @Override
    public AuthorEpoxyModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    public AuthorEpoxyModel_ author(AuthorInfo author) {
        onMutation();
        this.author = author;
        return this;
    }

    public AuthorEpoxyModel_ startPadding(int startPaddingRes) {
        onMutation();
        this.startPaddingRes = startPaddingRes;
        return this;
    }

    public AuthorEpoxyModel_ endPadding(int endPaddingRes) {
        onMutation();
        this.endPaddingRes = endPaddingRes;
        return this;
    }

    public AuthorEpoxyModel_ onClick(Function0<Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthorEpoxyModel_) || !super.equals(o)) {
            return false;
        }
        AuthorEpoxyModel_ that = (AuthorEpoxyModel_) o;
        if (author != null ? !author.equals(that.author) : that.author != null) {
            return false;
        }
        return startPaddingRes == that.startPaddingRes
                && endPaddingRes == that.endPaddingRes
                && (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (author != null ? author.hashCode() : 0);
        result = 31 * result + startPaddingRes;
        result = 31 * result + endPaddingRes;
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AuthorEpoxyModel_{author=" + author + ", startPadding=" + startPaddingRes
                + ", endPadding=" + endPaddingRes + "}" + super.toString();
    }
}
