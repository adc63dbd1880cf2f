/*
 * Describes a recent-search row holding a query string, an item click callback and a search item,
 * and binds it through the RecentSearchHolder that createNewHolder returns. The query text is
 * compared by value. The click callback and the search item count only by whether they are set,
 * and equals and hashCode use these rules to tell rows apart. addTo records state after adding so
 * that the bind checks can catch later changes.
 */
package app.ui.models;

public final class RecentSearchRequestEpoxyModel extends RecentSearchEpoxyModelBase implements
        com.airbnb.epoxy.GeneratedModel<RecentSearchEpoxyModelBase.RecentSearchHolder> {

    /**
     * The query starts empty rather than null, so equals and hashCode take the value branch until
     * something reassigns it.
     */
    public RecentSearchRequestEpoxyModel() {
        super();
        this.queryText = "";
    }

    @Override
    public void onViewAttachedToWindow(RecentSearchEpoxyModelBase.RecentSearchHolder view) {
    }

    @Override
    public void handlePostBind(RecentSearchEpoxyModelBase.RecentSearchHolder object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, RecentSearchEpoxyModelBase.RecentSearchHolder object, int position) {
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
        if (!(o instanceof RecentSearchRequestEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RecentSearchRequestEpoxyModel that = (RecentSearchRequestEpoxyModel) o;
        // The comparison is null-safe: two null queries are equal, but a null query and an empty
        // one differ.
        if (queryText != null ? !queryText.equals(that.queryText) : that.queryText != null) {
            return false;
        }
        if ((onItemClick == null) != (that.onItemClick == null)) {
            return false;
        }
        // Two rows with the same query and different search items compare equal, as long as both
        // items are set or both are null.
        if ((searchItem == null) != (that.searchItem == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Worked example: with a super hash of 0, the empty query (hash 0), onItemClick set and
        // searchItem null, result runs 0, then 1, then 31.
        result = result + (queryText != null ? queryText.hashCode() : 0);
        result = 31 * result + (onItemClick != null ? 1 : 0);
        result = 31 * result + (searchItem != null ? 1 : 0);
        return result;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float x, float y, int totalWidth, int totalHeight, RecentSearchEpoxyModelBase.RecentSearchHolder object) {
        RecentSearchHolder holderObj = (RecentSearchHolder) object;
    }

    @Override
    public void onVisibilityStateChanged(int position, RecentSearchEpoxyModelBase.RecentSearchHolder object) {
        RecentSearchHolder holderObj = (RecentSearchHolder) object;
    }

    @Override
    public void unbind(RecentSearchEpoxyModelBase.RecentSearchHolder object) {
        RecentSearchHolder holderObj = (RecentSearchHolder) object;
    }

    @Override
    public String toString() {
        // The query text appears under the label searchRequest; the callback and the search item
        // are left out.
        return "RecentSearchRequestEpoxyModel_{" +
                "searchRequest=" + queryText +
                "}" + super.toString();
    }

    @Override
    public RecentSearchEpoxyModelBase.RecentSearchHolder createNewHolder(android.view.ViewParent parent) {
        return new RecentSearchHolder();
    }
}
