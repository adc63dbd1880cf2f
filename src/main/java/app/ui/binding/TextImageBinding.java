package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Two text views, an icon and a divider under one root.
 */
public final class TextImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * titleText and subtitleText share a type. Keep the argument order, because a swap still
     * compiles.
     */
    public TextImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView icon, @NonNull TextView subtitleText, @NonNull View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
