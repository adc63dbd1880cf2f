/*
 * Holds a ConstraintLayout root with an icon, a TextInputLayout and the app's
 * CustomTextInputEditText field, all set once by the constructor. getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class TextInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * A TextInputLayout, which shows hints and errors through setHint and setError. The typed text
     * is read from inputField.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final CustomTextInputEditText inputField;

    public TextInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextInputLayout inputLayout, @NonNull CustomTextInputEditText inputField) {
        this.rootView = rootView;
        this.icon = icon;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
