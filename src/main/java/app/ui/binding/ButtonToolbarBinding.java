/*
 * Binds a layout rooted in a CoordinatorLayout that has a toolbar with a title, a secondary button
 * and a divider. The static bind method walks the inflated hierarchy and looks up each required
 * child by id. It then either builds the binding from four of those children or throws, naming the
 * first absent id. Instances are immutable holders, and getRoot returns the CoordinatorLayout for
 * attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.common.view.SecondaryButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonToolbarBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final SecondaryButton button;

    @NonNull
    public final View divider;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView text;

    /**
     * text is the second argument, ahead of the button, while its field is declared last, so
     * positional callers must follow this order.
     */
    public ButtonToolbarBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView text,
            @NonNull SecondaryButton button,
            @NonNull View divider,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.divider = divider;
        this.toolbar = toolbar;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups use ViewBindings.findChildViewById, which searches below rootView but never matches
     * rootView itself and returns null when rootView is not a ViewGroup. In that case the toolbar
     * title id is reported missing.
     */
    @NonNull
    public static ButtonToolbarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.toolbar_title;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The image, the title container and the subtitle must also be present: a missing one
            // stops binding here, even though the result does not keep it.
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.toolbar_title_layout;
            FrameLayout toolbarTitleLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleLayout == null) {
                break missingId;
            }

            id = R.id.button;
            SecondaryButton button = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a CoordinatorLayout raises
            // ClassCastException only after all seven lookups have succeeded.
            return new ButtonToolbarBinding((CoordinatorLayout) rootView, text, button, divider, toolbar);
        }
        // getResourceName turns the numeric id into its full resource name, so if only the divider
        // is absent the message ends with its id/divider entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
