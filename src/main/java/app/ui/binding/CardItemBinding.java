/*
 * Keeps final references to a ConstraintLayout root with a shaped thumbnail image and two text
 * views, all set once by the constructor; getRoot exposes the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView thumbnailImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    /**
     * The order is root, thumbnail, title, description; swapping the two TextView arguments still
     * compiles but puts the description view into titleText.
     */
    public CardItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView thumbnailImage, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
