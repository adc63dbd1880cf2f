/*
 * Holds a ConstraintLayout form with two editable text fields, an input layout, a tooltip layout,
 * an image, a divider and two text views. The caller locates every view and passes it in; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelio.uniwell.presentation.tooltip.TooltipLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

public final class TooltipFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputEditText inputEditTextSecond;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TooltipLayout tooltip;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    /**
     * Parameters run divider, image, inputEditText, textFirst, textSecond, inputLayout, tooltip,
     * inputEditTextSecond. The second edit text comes last, far from the first, and same-typed
     * pairs can be swapped without a compile error.
     */
    public TooltipFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull ImageView image,
            @NonNull TextInputEditText inputEditText,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull TextInputLayout inputLayout,
            @NonNull TooltipLayout tooltip,
            @NonNull TextInputEditText inputEditTextSecond) {
        this.rootView = rootView;
        this.divider = divider;
        this.image = image;
        this.inputEditText = inputEditText;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.inputLayout = inputLayout;
        this.tooltip = tooltip;
        this.inputEditTextSecond = inputEditTextSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
