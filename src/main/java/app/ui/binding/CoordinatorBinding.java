/*
 * Keeps final references to a CoordinatorLayout root, a title text and a vertical or horizontal
 * LinearLayout container, set once by the constructor; getRoot returns the coordinator layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView titleText;
    /**
     * The order is root, title, then content, which differs from the field order above.
     */
    public CoordinatorBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView titleText, @NonNull LinearLayout contentLayout) {
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    /**
     * The CoordinatorLayout is the top view handed out through the ViewBinding interface.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return coordinatorLayout;
    }
}
