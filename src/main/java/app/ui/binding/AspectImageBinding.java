package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelio.uniwell.presentation.base.view.DrawableAspectImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The root and the content area are both ConstraintLayouts, so the argument order tells them
 * apart.
 */
public final class AspectImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final DrawableAspectImageView imageView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View overlayView;

    public AspectImageBinding(@NonNull ConstraintLayout root,
                              @NonNull DrawableAspectImageView imageView,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull TextView titleText,
                              @NonNull View overlayView) {
        this.root = root;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.overlayView = overlayView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
