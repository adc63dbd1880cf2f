package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelio.uniwell.presentation.achievements.view.AchievementsStackContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that includes the app's own stacked achievements container.
 */
public final class AchievementsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final AchievementsStackContainerView stackContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * titleText and subtitleText are both TextViews passed after the container. Keep this order
     * when constructing, because swapping them still compiles.
     */
    public AchievementsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull View divider, @NonNull AchievementsStackContainerView stackContainer,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.divider = divider;
        this.stackContainer = stackContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
