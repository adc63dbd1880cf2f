/*
 * Exposes the views of a CoordinatorLayout screen made of an app bar, toolbar, divider and Epoxy
 * list; the constructor assigns each to a final field and getRoot returns the coordinator as the
 * view to attach.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of view components of CoordinatorLayout root with AppBarLayout, divider, list and toolbar.
 */
public final class CoordinatorListToolbarBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View divider;

    @NonNull
    public final EpoxyRecyclerView recyclerList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments follow the order coordinator, app bar, divider, list, toolbar; divider is a plain
     * View, so only it would accept a view of any other type without a compile error.
     */
    public CoordinatorListToolbarBinding(@NonNull CoordinatorLayout coordinator, @NonNull AppBarLayout appBar,
                                          @NonNull View divider, @NonNull EpoxyRecyclerView recyclerList,
                                          @NonNull Toolbar toolbar) {
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.divider = divider;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return coordinator;
    }
}
