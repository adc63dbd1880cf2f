/*
 * Holds the views of a list screen whose root is a LinearLayout: a Toolbar, title and subtitle
 * text, an icon, a divider, an EpoxyRecyclerView and a content ConstraintLayout. It does no
 * lookups of its own. The caller passes all eight views to the constructor and reads them back
 * through final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ListScreenBinding3 implements ViewBinding {
    /**
     * LinearLayout root; getRoot returns it typed as View.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconView;

    /**
     * Epoxy's RecyclerView subclass; its rows come from Epoxy models set on it.
     */
    @NonNull
    public final EpoxyRecyclerView listView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Field order matches parameter order; both text views share a type, so only position
     * separates them.
     */
    public ListScreenBinding3(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull View divider, @NonNull ImageView iconView,
            @NonNull EpoxyRecyclerView listView, @NonNull TextView subtitleView,
            @NonNull Toolbar toolbar, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.divider = divider;
        this.iconView = iconView;
        this.listView = listView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
