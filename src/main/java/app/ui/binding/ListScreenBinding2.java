/*
 * Holds final references to a ConstraintLayout root with a SearchView, an EpoxyRecyclerView and
 * two divider views, set once by the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final View topDivider;
    /**
     * The root layout is the fourth argument, after the top divider, bottom divider and search
     * view, and both dividers are plain Views, so their order must be kept by position.
     */
    public ListScreenBinding2(@NonNull View topDivider, @NonNull View bottomDivider, @NonNull SearchView searchView, @NonNull ConstraintLayout rootLayout, @NonNull EpoxyRecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
