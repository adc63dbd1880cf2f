/*
 * Keeps a ConstraintLayout root with a Lottie animation view, a CircleProgressView, a shaped image
 * and a title, so screen code reaches each through a plain final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.presentation.base.view.CircleProgressView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CircleProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * LottieAnimationView from the Lottie library. Playback is controlled on this object directly,
     * because the binding adds no behavior of its own.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final CircleProgressView progressView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final TextView titleView;

    /**
     * Fields are filled in parameter order, with no checks.
     */
    public CircleProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull CircleProgressView progressView,
            @NonNull ShapeableImageView imageView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.progressView = progressView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
