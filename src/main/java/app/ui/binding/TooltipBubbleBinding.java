package app.ui.binding;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltelio.uniwell.presentation.tooltip.TooltipBubbleView;


import androidx.viewbinding.ViewBinding;

/**
 * Binds a tooltip whose root is the bubble view itself.
 */
public final class TooltipBubbleBinding implements ViewBinding {

    @NonNull
    public final TooltipBubbleView root;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView messageText;

    public TooltipBubbleBinding(@NonNull TooltipBubbleView root,
                                @NonNull ImageView firstIcon,
                                @NonNull ImageView secondIcon,
                                @NonNull TextView messageText) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.messageText = messageText;
    }

    @NonNull
    public static TooltipBubbleBinding bind(@NonNull TooltipBubbleView root) {
        int viewId = R.id.first_icon;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (firstIcon != null) {
            viewId = R.id.second_icon;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(root, viewId);
            if (secondIcon != null) {
                viewId = R.id.message_text;
                TextView messageText = (TextView) ViewBindings.findChildViewById(root, viewId);
                if (messageText != null) {
                    return new TooltipBubbleBinding(root, firstIcon, secondIcon, messageText);
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the crash point to the
        // exact view.
        String missing = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
