package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds title and subtitle text, a shapeable image and a plain icon.
 */
public final class ShapeImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    /**
     * image and icon have different types, but the two TextViews do not. Keep titleText first and
     * subtitleText last.
     */
    public ShapeImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ShapeableImageView image, @NonNull ImageView icon,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.image = image;
        this.icon = icon;
        this.subtitleText = subtitleText;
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
