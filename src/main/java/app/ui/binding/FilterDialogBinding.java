/*
 * Holds final references to a ConstraintLayout root with a divider, a title, a RadioGroup of
 * options and a footer text, all set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterDialogBinding implements ViewBinding {
    /**
     * A RadioGroup allows at most one checked RadioButton child at a time.
     */
    @NonNull
    public final RadioGroup optionsGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView titleText;
    /**
     * The order is root, divider, title, options group, footer; the divider comes before the title
     * here.
     */
    public FilterDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull TextView titleText, @NonNull RadioGroup optionsGroup, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.optionsGroup = optionsGroup;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
