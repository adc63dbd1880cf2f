/*
 * Holds a card layout's views: the card root, its ShapeableImageView, an inner ConstraintLayout
 * and a title TextView, each set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleView;

    /**
     * The root here is the MaterialCardView itself, so getRoot gives callers the card rather than
     * a layout wrapped around it.
     */
    public CardImageBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView imageView,
            @NonNull ConstraintLayout container, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
