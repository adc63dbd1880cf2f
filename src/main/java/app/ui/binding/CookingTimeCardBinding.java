/*
 * Holds the views of a card rooted in a ConstraintLayout: a cooking-time label, a shaped image and
 * three text lines. There is no bind method here, so callers must find each view themselves and
 * pass it to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelio.uniwell.presentation.base.view.CustomCookingTimeLabelView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

public final class CookingTimeCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomCookingTimeLabelView cookingTimeLabel;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * The image is the fifth argument, after textFirst and textSecond but before textThird, which
     * differs from the field order.
     */
    public CookingTimeCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomCookingTimeLabelView cookingTimeLabel,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull ShapeableImageView image,
            @NonNull TextView textThird) {
        this.rootView = rootView;
        this.cookingTimeLabel = cookingTimeLabel;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.image = image;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
