package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of ConstraintLayout root with two TextViews and divider.
 */
public final class ConstrainedTwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final View divider;

    /**
     * The divider comes first and the root last here. primaryText and secondaryText are both
     * TextViews, so swapping them still compiles.
     */
    public ConstrainedTwoTextBinding(@NonNull View divider,
                                     @NonNull TextView primaryText,
                                     @NonNull TextView secondaryText,
                                     @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout passed as the last argument.
        return rootView;
    }
}
