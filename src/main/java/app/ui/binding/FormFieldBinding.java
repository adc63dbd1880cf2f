/*
 * Bundles a form row's views. These are a ConstraintLayout root, a custom input layout with its
 * edit field, label and hint text views, and a second TextInputLayout holding an auto-complete
 * text view. The class only stores these references. It reads no input, shows no errors and fills
 * no dropdown itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;
import com.veltelio.uniwell.presentation.base.view.TextInputLayoutWithError;
import com.google.android.material.textfield.TextInputLayout;

public final class FormFieldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Outer layout for inputEdit; text is read from the edit field, while the layout is addressed
     * on its own.
     */
    @NonNull
    public final TextInputLayoutWithError inputLayout;

    @NonNull
    public final CustomTextInputEditText inputEdit;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView hintView;

    /**
     * A Material TextInputLayout around an AutoCompleteTextView is the exposed-dropdown menu
     * pattern. The list adapter goes on dropdownView.
     */
    @NonNull
    public final TextInputLayout menuLayout;

    @NonNull
    public final AppCompatAutoCompleteTextView dropdownView;

    /**
     * Stored in parameter order; labelView and hintView are both TextView, so swapping them still
     * compiles.
     */
    public FormFieldBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputLayoutWithError inputLayout,
            @NonNull CustomTextInputEditText inputEdit, @NonNull TextView labelView,
            @NonNull TextView hintView, @NonNull TextInputLayout menuLayout,
            @NonNull AppCompatAutoCompleteTextView dropdownView) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.labelView = labelView;
        this.hintView = hintView;
        this.menuLayout = menuLayout;
        this.dropdownView = dropdownView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
