package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of ConstraintLayout root with Toolbar and RadioButton.
 */
public final class ToolbarRadioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order; callers must pass title text, then toolbar, then
     * radio button after the root.
     */
    public ToolbarRadioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                @NonNull Toolbar toolbar, @NonNull AppCompatRadioButton radioButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the ConstraintLayout passed in, not the toolbar or radio button.
        return rootView;
    }
}
