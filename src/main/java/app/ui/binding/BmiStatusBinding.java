/*
 * Holds ten view references for one screen: a ConstraintLayout root, a divider, label, value,
 * title, subtitle and footer text views, a frame, an icon and a BmiStatusView. There is no bind or
 * inflate method here, so whoever creates it must find each view and pass it in. The constructor
 * only stores them, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.home.screens.profile.view.BmiStatusView;

public final class BmiStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final BmiStatusView statusView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    public BmiStatusBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
            @NonNull TextView labelView, @NonNull FrameLayout frame,
            @NonNull TextView valueView, @NonNull ImageView iconView,
            @NonNull BmiStatusView statusView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.labelView = labelView;
        this.frame = frame;
        this.valueView = valueView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * Returns rootView typed as a plain View, as ViewBinding requires. The field is final, so this
     * is the same object for the binding's whole life.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
