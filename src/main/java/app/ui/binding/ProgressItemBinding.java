/*
 * Holds final references to a ConstraintLayout root with an icon, a title, an overlay view and a
 * circular progress view, all fixed at construction; getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.CircleProgressView;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CircleProgressView progressView;
    @NonNull
    public final View overlay;
    /**
     * The overlay comes before the progress view here, which is the reverse of the field order
     * above.
     */
    public ProgressItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull View overlay, @NonNull CircleProgressView progressView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.overlay = overlay;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
