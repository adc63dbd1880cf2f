/*
 * Holds final references to a CoordinatorLayout root with an AppBarLayout, a ChipGroup, a search
 * icon, an EpoxyRecyclerView and a SearchView, all supplied once through the constructor. getRoot
 * returns the coordinator layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

public final class SearchScreenBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * A ChipGroup lays out its Chip children and can limit checked chips to one when single
     * selection is enabled on it.
     */
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final SearchView searchView;
    /**
     * The order is root, app bar, chip group, search icon, recycler view, search view; the
     * SearchView comes last, after the list.
     */
    public SearchScreenBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBar, @NonNull ChipGroup chipGroup, @NonNull ImageView searchIcon, @NonNull EpoxyRecyclerView recyclerView, @NonNull SearchView searchView) {
        this.coordinatorLayout = coordinatorLayout;
        this.appBar = appBar;
        this.chipGroup = chipGroup;
        this.searchIcon = searchIcon;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    /**
     * The coordinator layout is the top view handed out through the ViewBinding interface.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return coordinatorLayout;
    }
}
