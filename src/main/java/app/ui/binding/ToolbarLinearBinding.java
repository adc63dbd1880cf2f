/*
 * Holds a ConstraintLayout root with a title, a subtitle, a LinearLayout container and a Toolbar,
 * all set once in the constructor. getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarLinearBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * titleText and subtitleText are both TextView and sit on either side of container in the
     * parameter list. Swapping them compiles but binds the wrong views.
     */
    public ToolbarLinearBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull LinearLayout container, @NonNull TextView subtitleText,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
