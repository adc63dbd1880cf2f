/*
 * Groups a ConstraintLayout root with a TextInputLayout, a CustomTextInputEditText and a separate
 * errorText TextView, all set by the constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class TextInputWithLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final CustomTextInputEditText inputField;

    /**
     * A standalone TextView, so text set here is separate from any error set on inputLayout
     * through setError. The two are shown independently.
     */
    @NonNull
    public final TextView errorText;

    public TextInputWithLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputLayout inputLayout, @NonNull CustomTextInputEditText inputField,
            @NonNull TextView errorText) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
