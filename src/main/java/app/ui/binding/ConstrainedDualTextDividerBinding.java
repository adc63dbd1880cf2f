/*
 * Binds a ConstraintLayout root to two TextViews and a divider view. The static bind method finds
 * each child by id under the given root and stops at the first one absent, throwing with that id's
 * resource name. Otherwise it passes the found views to the constructor, which stores them in
 * final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/**
 * Binding of view components of ConstraintLayout root with two TextViews and divider.
 */
public final class ConstrainedDualTextDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final View divider;

    /**
     * Both text parameters are TextViews, so swapping primaryText and secondaryText still
     * compiles; keep the order divider, primary, secondary, root.
     */
    public ConstrainedDualTextDividerBinding(@NonNull View divider, @NonNull TextView primaryText,
                                              @NonNull TextView secondaryText, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstrainedDualTextDividerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.primary_text;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = R.id.secondary_text;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException
            // here.
            return new ConstrainedDualTextDividerBinding(divider, primaryText, secondaryText, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
