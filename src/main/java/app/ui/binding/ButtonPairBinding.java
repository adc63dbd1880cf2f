/*
 * Groups a ConstraintLayout root with two SecondaryButton views and a divider, filled through the
 * constructor alone. getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelio.uniwell.presentation.common.view.SecondaryButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Both buttons share the SecondaryButton type, so only the field names tell them apart.
     */
    @NonNull
    public final SecondaryButton primaryButton;

    @NonNull
    public final SecondaryButton secondaryButton;

    @NonNull
    public final View divider;

    public ButtonPairBinding(@NonNull ConstraintLayout rootView,
            @NonNull SecondaryButton primaryButton, @NonNull SecondaryButton secondaryButton,
            @NonNull View divider) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
