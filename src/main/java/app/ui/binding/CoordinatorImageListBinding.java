/*
 * Holds the views of a CoordinatorLayout screen with an app bar, toolbar, image and Epoxy list,
 * each in a final field set by the constructor; getRoot returns the coordinator for attaching the
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of view components of CoordinatorLayout root with AppBarLayout, ImageView and list.
 */
public final class CoordinatorImageListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EpoxyRecyclerView recyclerList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Every parameter is a distinct view type, so a wrong argument order is caught by the
     * compiler.
     */
    public CoordinatorImageListBinding(@NonNull CoordinatorLayout coordinator, @NonNull AppBarLayout appBar,
                                        @NonNull ImageView imageView, @NonNull EpoxyRecyclerView recyclerList,
                                        @NonNull Toolbar toolbar) {
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.imageView = imageView;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
    }

    /**
     * Returns the coordinator rather than the app bar, matching the field the constructor takes
     * first.
     */
    @Override
    @NonNull
    public View getRoot() {
        return coordinator;
    }
}
