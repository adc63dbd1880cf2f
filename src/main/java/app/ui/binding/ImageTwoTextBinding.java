/*
 * Holds an ImageView and title and subtitle TextViews under a ConstraintLayout root, all assigned
 * in the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of ConstraintLayout root with ImageView and two TextViews.
 */
public final class ImageTwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The root is the last parameter here, and the title and subtitle TextViews can be swapped
     * without a compile error.
     */
    public ImageTwoTextBinding(@NonNull ImageView imageView, @NonNull TextView titleText,
                                @NonNull TextView subtitleText, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
