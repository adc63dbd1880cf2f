/*
 * Gathers the seventeen views of a screen built on a CoordinatorLayout root. They include an
 * AppBarLayout with a CollapsingToolbarLayout and Toolbar, a Lottie animation, text, image and
 * divider views, an EpoxyRecyclerView and a content ConstraintLayout. Callers build it with all
 * seventeen references and then read them from the public final fields. Nothing in this class
 * wires the views to one another.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingHeaderBinding implements ViewBinding {
    /**
     * CoordinatorLayout root; getRoot hands back this same object.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View divider;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final View dividerBottom;

    /**
     * EpoxyRecyclerView from the Epoxy library. Its items come from Epoxy models set on it, never
     * from this binding.
     */
    @NonNull
    public final EpoxyRecyclerView listView;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView headerTitleView;

    /**
     * Takes seventeen parameters in the same order as the fields. Several of them share the
     * TextView or View type, so swapping two arguments still compiles and shows up only as the
     * wrong views being used on screen.
     */
    public CollapsingHeaderBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView titleView, @NonNull AppBarLayout appBar, @NonNull View divider,
            @NonNull LottieAnimationView animationView, @NonNull FrameLayout frame,
            @NonNull TextView subtitleView, @NonNull ImageView iconView,
            @NonNull TextView labelView, @NonNull View dividerBottom,
            @NonNull EpoxyRecyclerView listView, @NonNull View footerDivider,
            @NonNull TextView footerView, @NonNull ConstraintLayout contentLayout,
            @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull TextView headerTitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.appBar = appBar;
        this.divider = divider;
        this.animationView = animationView;
        this.frame = frame;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.dividerBottom = dividerBottom;
        this.listView = listView;
        this.footerDivider = footerDivider;
        this.footerView = footerView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerTitleView = headerTitleView;
    }

    /**
     * Returns the CoordinatorLayout as a plain View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
