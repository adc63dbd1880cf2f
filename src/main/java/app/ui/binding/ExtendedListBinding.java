/*
 * Bundles the views of a ConstraintLayout screen: title, subtitle and footer texts, a content
 * frame, two plain views named divider and separator, and an Epoxy list. The constructor assigns
 * each to a final field, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binding of view components of ConstraintLayout root with FrameLayout and list.
 */
public final class ExtendedListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View separator;

    @NonNull
    public final EpoxyRecyclerView recyclerList;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Three TextViews and two plain Views share types, so swapping title, subtitle and footer, or
     * divider and separator, compiles silently; the parameter order also differs from the field
     * declarations.
     */
    public ExtendedListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                @NonNull View divider, @NonNull FrameLayout contentFrame,
                                @NonNull View separator, @NonNull TextView subtitleText,
                                @NonNull EpoxyRecyclerView recyclerList, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.separator = separator;
        this.subtitleText = subtitleText;
        this.recyclerList = recyclerList;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
