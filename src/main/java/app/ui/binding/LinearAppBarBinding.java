/*
 * Exposes the views of a screen whose root is a LinearLayout, with references to an app bar,
 * toolbar, image, text, frame and Epoxy list. The constructor stores each once in a final field,
 * and getRoot returns the LinearLayout as the view to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of view components of LinearLayout root with AppBarLayout, ImageView,
 * RecyclerView, TextView, FrameLayout and toolbar.
 */
public final class LinearAppBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EpoxyRecyclerView recyclerList;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Every parameter has its own view type, so the compiler rejects a misordered call; the order
     * is container, app bar, image, list, text, frame, toolbar.
     */
    public LinearAppBarBinding(@NonNull LinearLayout container,
                                @NonNull AppBarLayout appBar,
                                @NonNull ImageView imageView,
                                @NonNull EpoxyRecyclerView recyclerList,
                                @NonNull TextView textView,
                                @NonNull FrameLayout frame,
                                @NonNull Toolbar toolbar) {
        this.container = container;
        this.appBar = appBar;
        this.imageView = imageView;
        this.recyclerList = recyclerList;
        this.textView = textView;
        this.frame = frame;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
