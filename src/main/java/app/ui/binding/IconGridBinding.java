/*
 * Holds a ConstraintLayout root, five ImageView references and a divider, all final and set once
 * by the constructor. getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconFifth;

    @NonNull
    public final View divider;

    /**
     * Takes the icons in first-to-fifth order, then the divider, and stores each argument in the
     * field of the same name. A caller that swaps two icon arguments gets swapped fields with no
     * error.
     */
    public IconGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond, @NonNull ImageView iconThird, @NonNull ImageView iconFourth,
            @NonNull ImageView iconFifth, @NonNull View divider) {
        this.rootView = rootView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
