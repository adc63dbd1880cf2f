/*
 * Holds final references to a ConstraintLayout screen with a progress bar, a bottom navigation
 * view, a shaped avatar image, an inner content layout, a SwipeLayout, an icon, a divider and two
 * texts. All of them are set once by the constructor. getRoot returns the outer layout, not
 * contentLayout or the swipe container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zerobranch.layout.SwipeLayout;

public final class LessonScreenBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A SwipeLayout from a third-party library.
     */
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * The order is root, progress bar, bottom navigation, avatar, content layout, swipe layout,
     * icon, divider, title, subtitle. The root and contentLayout are both ConstraintLayout, and
     * the title and subtitle are both TextView, so each pair can be swapped without a compile
     * error.
     */
    public LessonScreenBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar, @NonNull BottomNavigationView bottomNavigation, @NonNull ShapeableImageView avatarImage, @NonNull ConstraintLayout contentLayout, @NonNull SwipeLayout swipeLayout, @NonNull ImageView iconImage, @NonNull View divider, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.bottomNavigation = bottomNavigation;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.swipeLayout = swipeLayout;
        this.iconImage = iconImage;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns rootLayout, the first constructor argument.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
