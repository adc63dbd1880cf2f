/*
 * Holds typed references to the views of a ConstraintLayout that contains an aspect-ratio image, a
 * content layout, two text views, an overlay and an underline. bind() looks each required child up
 * by id and either returns a filled binding or throws, naming the first id it did not find. The
 * constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.base.view.DrawableAspectImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AspectImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final DrawableAspectImageView imageView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ConstraintLayout searchIngredientRootContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View underlineView;

    /**
     * Takes no separate argument for searchIngredientRootContainer, because that field is filled
     * from root.
     */
    public AspectImageBinding(@NonNull ConstraintLayout root,
                              @NonNull DrawableAspectImageView imageView,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull TextView titleText,
                              @NonNull View overlayView,
                              @NonNull TextView titleView,
                              @NonNull View underlineView) {
        this.root = root;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.overlayView = overlayView;
        // The root carries the id searchIngredientRootContainer, so both names are the same view.
        this.searchIngredientRootContainer = root;
        this.titleView = titleView;
        this.underlineView = underlineView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Walks the ids in a fixed order and records each in id before its lookup, so a break out of
     * the labelled block leaves id at the missing view. For example, if imageView and
     * contentLayout are found but titleText is not, id holds R.id.titleText and the thrown message
     * names that resource. The root is not looked up but cast to ConstraintLayout, which throws
     * ClassCastException for another view type.
     */
    @NonNull
    public static AspectImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            DrawableAspectImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.underlineView;
            View underlineView = ViewBindings.findChildViewById(rootView, id);
            if (underlineView == null) {
                break missingId;
            }
            return new AspectImageBinding((ConstraintLayout) rootView, imageView, contentLayout, titleText,
                    overlayView, titleView, underlineView);
        }
        // Reached only through a break, so id is always the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
