/*
 * Holds typed references to the views of a list-item layout whose root is a ConstraintLayout. bind
 * looks up the divider, subtitle, title and underline children by ID, in that order. It builds the
 * binding only when all four are found; otherwise it throws and names the first missing ID.
 * getRoot hands back the root that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View divider;

    @NonNull
    public final View underlineView;

    public ListItemBinding(@NonNull View divider, @NonNull TextView subtitleView,
                           @NonNull TextView titleView, @NonNull ConstraintLayout rootView,
            @NonNull View underlineView) {
        this.underlineView = underlineView;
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

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // id always holds the ID most recently looked up, so after a break it names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.subtitle_view;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.underline_view;
            View underlineView = ViewBindings.findChildViewById(rootView, id);
            if (underlineView == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout here, so binding a root of another view type
            // throws ClassCastException.
            return new ListItemBinding(divider, subtitleView, titleView, (ConstraintLayout) rootView, underlineView);
        }
        // getResourceName turns the numeric ID into its full resource name so the error message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
