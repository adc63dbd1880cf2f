/*
 * Holds typed references to the views of a card layout rooted in a MaterialCardView. These are an
 * image, a SmoothProgressBar, a CircleProgressView, four text views and two divider views. Every
 * reference is supplied through the constructor and stored unchanged. getRoot returns the card so
 * callers can attach it as the layout's root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.CircleProgressView;
import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar;
import com.google.android.material.card.MaterialCardView;

public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final SmoothProgressBar progressBar;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final CircleProgressView circleProgress;

    @NonNull
    public final View bottomDivider;

    /**
     * Arguments are stored as given; the NonNull annotations state the contract but nothing here
     * checks it, so a null argument only shows up when that field is used.
     */
    public ProgressCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
                               @NonNull SmoothProgressBar progressBar, @NonNull TextView labelView,
                               @NonNull View divider, @NonNull TextView subtitleView,
                               @NonNull TextView titleView, @NonNull TextView valueView,
                               @NonNull CircleProgressView circleProgress, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
        this.labelView = labelView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.circleProgress = circleProgress;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
