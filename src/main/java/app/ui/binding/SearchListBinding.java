/*
 * Holds the views of a ConstraintLayout with a header, a search view, a divider and an Epoxy list.
 * bind() looks each child up by id and throws a NullPointerException naming the resource for the
 * first one missing. The constructor stores what it is given, and getRoot() returns the rootView
 * field.
 */
package app.ui.binding;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;


import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View headerView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * Parameter order differs from field order: header, divider, search view, root, recycler view.
     * headerView and dividerView are both View, so swapping them at a call still compiles.
     */
    public SearchListBinding(
            @NonNull View headerView,
            @NonNull View dividerView,
            @NonNull SearchView searchView,
            @NonNull ConstraintLayout rootView,
            @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.searchView = searchView;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup has its own null check and message instead of a shared id variable, so the
     * resource name is read for the exact id that failed. The ids are tried as header_view,
     * search_view, divider_view, recyclerView; for example, a layout missing only the divider
     * fails after the search view is found. rootView is cast to ConstraintLayout right after the
     * header check, so a root of another type throws ClassCastException before the remaining ids
     * are checked.
     */
    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        View headerView = ViewBindings.findChildViewById(rootView, R.id.header_view);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.header_view)));
        }
        ConstraintLayout rootViewLocalised = (ConstraintLayout) rootView;
        SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, R.id.search_view);
        if (searchView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.search_view)));
        }
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.divider_view)));
        }
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.recyclerView)));
        }
        return new SearchListBinding(headerView, dividerView, searchView, rootViewLocalised, recyclerView);
    }
}
