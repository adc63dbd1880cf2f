/*
 * Holds a search screen rooted in a CoordinatorLayout with an app bar, a toolbar, a search view
 * and an Epoxy list. The caller finds all of them and passes them in the order app bar, list,
 * search view, toolbar; getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding2 implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final EpoxyRecyclerView list;

    /**
     * This is the AppCompat SearchView, not android.widget.SearchView, so listeners and queries
     * must use the androidx types.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Toolbar toolbar;

    public SearchListBinding2(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull EpoxyRecyclerView list,
            @NonNull SearchView searchView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.list = list;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
