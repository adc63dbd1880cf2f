/*
 * Holds a ConstraintLayout with title and subtitle texts and a divider. It has no bind method and
 * is built only through the public constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * The constructor takes divider first and rootView last, unlike the field order, so callers
     * must follow this parameter order.
     */
    public TwoLabelBinding(@NonNull View divider, @NonNull TextView titleText,
                           @NonNull TextView subtitleText, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
