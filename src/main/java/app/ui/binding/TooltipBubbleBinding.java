/*
 * Holds the views of a TooltipBubbleView: an arrow above, an arrow below and a message text.
 * bind() takes the bubble itself, so no root cast is needed. It finds the three children by id and
 * throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltelio.uniwell.presentation.tooltip.TooltipBubbleView;


import androidx.viewbinding.ViewBinding;

public final class TooltipBubbleBinding implements ViewBinding {

    @NonNull
    public final TooltipBubbleView root;
    @NonNull
    public final ImageView arrowViewTop;
    @NonNull
    public final ImageView arrowViewBottom;
    @NonNull
    public final TextView messageView;

    public TooltipBubbleBinding(@NonNull TooltipBubbleView root,
                                @NonNull ImageView arrowViewTop,
                                @NonNull ImageView arrowViewBottom,
                                @NonNull TextView messageView) {
        this.root = root;
        this.arrowViewTop = arrowViewTop;
        this.arrowViewBottom = arrowViewBottom;
        this.messageView = messageView;
    }

    /**
     * Nested checks take the place of a labelled block: viewId is set before each lookup, so
     * falling out of the if chain leaves it at the missing id. For example, if arrow_view_top and
     * arrow_view_bottom are found but message_view is not, viewId is R.id.message_view and the
     * message names that resource.
     */
    @NonNull
    public static TooltipBubbleBinding bind(@NonNull TooltipBubbleView root) {
        int viewId = R.id.arrow_view_top;
        ImageView arrowViewTop = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (arrowViewTop != null) {
            viewId = R.id.arrow_view_bottom;
            ImageView arrowViewBottom = (ImageView) ViewBindings.findChildViewById(root, viewId);
            if (arrowViewBottom != null) {
                viewId = R.id.message_view;
                TextView messageView = (TextView) ViewBindings.findChildViewById(root, viewId);
                if (messageView != null) {
                    return new TooltipBubbleBinding(root, arrowViewTop, arrowViewBottom, messageView);
                }
            }
        }
        // Reached only when a lookup returned null, because a full match returns earlier.
        String missing = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
