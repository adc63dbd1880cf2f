/*
 * Holds the views of a screen built on a CoordinatorLayout: an app bar with a toolbar and a search
 * view, a divider, and an Epoxy list. The constructor only stores the six references it is given,
 * and getRoot() returns the coordinator layout, so any id lookup happens in the caller.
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

public final class CoordinatorListBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final View dividerView;
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments must follow this order. Most parameters have distinct types, so a misplaced
     * argument among them fails to compile. dividerView, however, accepts any View, so a wrong
     * view passed there still compiles.
     */
    public CoordinatorListBinding(@NonNull CoordinatorLayout root,
                                  @NonNull AppBarLayout appBar,
                                  @NonNull View dividerView,
                                  @NonNull EpoxyRecyclerView recyclerView,
                                  @NonNull SearchView searchView,
                                  @NonNull Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
