/*
 * Pairs a ConstraintLayout root with an icon, a divider and an EpoxyRecyclerView, all stored by
 * the constructor. getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * An EpoxyRecyclerView, so rows are supplied through Epoxy models or a controller rather than
     * a plain adapter.
     */
    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final View divider;

    public RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull EpoxyRecyclerView recyclerView, @NonNull View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
