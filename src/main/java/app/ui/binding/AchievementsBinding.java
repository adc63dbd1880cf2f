/*
 * Holds typed references to the six views of an achievements row: a ConstraintLayout root plus an
 * icon, a divider, a stack container and two texts. An instance comes from bind, which looks up
 * each child by resource ID under an inflated root, or from the constructor when the caller
 * already has the views. getRoot hands the root back for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelio.uniwell.presentation.achievements.view.AchievementsStackContainerView;

import androidx.viewbinding.ViewBinding;

public final class AchievementsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    /**
     * Typed as the custom stack container view, so bind's cast throws ClassCastException if the
     * layout puts a different view class under this ID.
     */
    @NonNull
    public final AchievementsStackContainerView stackContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AchievementsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the missing
        // view. For example, with the icon present and the divider absent, id ends as R.id.divider
        // and no later lookups run.
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.stack_container;
            AchievementsStackContainerView stackContainer = (AchievementsStackContainerView) ViewBindings.findChildViewById(rootView, id);
            if (stackContainer == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            return new AchievementsBinding((ConstraintLayout) rootView, icon, divider, stackContainer, titleText, subtitleText);
        }
        // Only reached through a break. The resource name turns the numeric ID into readable text
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
