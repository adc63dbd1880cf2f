/*
 * Holds final references to a ConstraintLayout root with a title, a shaped image, a smooth
 * progress bar, a Group and two more texts, all assigned once by the constructor; getRoot returns
 * the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar;
import com.google.android.material.imageview.ShapeableImageView;

public final class SubscriptionBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
     * shows or hides those views together.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SmoothProgressBar progressBar;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    /**
     * The order is root, title, image, progress bar, group, caption, value. Title, caption and
     * value are all TextView, so only their position tells them apart.
     */
    public SubscriptionBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull ShapeableImageView imageView, @NonNull SmoothProgressBar progressBar, @NonNull Group contentGroup, @NonNull TextView captionText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.contentGroup = contentGroup;
        this.captionText = captionText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
