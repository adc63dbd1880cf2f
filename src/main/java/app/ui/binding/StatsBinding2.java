/*
 * Holds a ConstraintLayout root with two icons, a divider and value, label and footer text views
 * as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatsBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView secondaryIconView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView footerView;

    /**
     * Parameters do not follow field order: divider comes first and rootView last. Callers must
     * match this signature rather than the field list. The three TextViews and the two ImageViews
     * also share types, so misordering them still compiles.
     */
    public StatsBinding2(@NonNull View divider, @NonNull ImageView iconView,
            @NonNull ImageView secondaryIconView, @NonNull TextView valueView,
            @NonNull TextView labelView, @NonNull TextView footerView,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.secondaryIconView = secondaryIconView;
        this.divider = divider;
        this.valueView = valueView;
        this.labelView = labelView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
