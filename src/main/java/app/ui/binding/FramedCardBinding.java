/*
 * Holds a card rooted in a ConstraintLayout with an image, two text views, two frame containers
 * and a divider, all found elsewhere and passed to the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FramedCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frameFirst;

    @NonNull
    public final FrameLayout frameSecond;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView textSecond;

    /**
     * Parameters run image, text, frameFirst, frameSecond, textSecond, divider. The two TextViews
     * and the two FrameLayouts share types, so a swap compiles silently.
     */
    public FramedCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView image,
            @NonNull TextView text,
            @NonNull FrameLayout frameFirst,
            @NonNull FrameLayout frameSecond,
            @NonNull TextView textSecond,
            @NonNull View divider) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.textSecond = textSecond;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
