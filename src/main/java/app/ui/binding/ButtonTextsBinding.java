/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root with a
 * title, an image button and two text lines. The constructor receives every view already found,
 * and getRoot hands the root back to whoever attaches it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonTextsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional and titleText comes right after the root, before the button, so
     * callers must follow this order rather than the field order.
     */
    public ButtonTextsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull ImageButton actionButton,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
