package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a simple two-line list row with a divider.
 */
public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View divider;

    /**
     * The parameter order (divider, subtitle, title, root) differs from the field order. Calls
     * must follow this signature or views land in the wrong fields.
     */
    public ListItemBinding(@NonNull View divider, @NonNull TextView subtitleView,
                           @NonNull TextView titleView, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
