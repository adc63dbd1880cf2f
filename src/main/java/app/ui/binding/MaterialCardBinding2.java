/*
 * Holds a ConstraintLayout root, a MaterialCardView, an icon ImageView and a title TextView, with
 * the references fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Unlike CardImageBinding, the card here is a field rather than the root, so getRoot returns
     * the ConstraintLayout instead.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    /**
     * Stores each argument unchanged.
     */
    public MaterialCardBinding2(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardView, @NonNull ImageView iconView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
