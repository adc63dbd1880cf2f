/*
 * Holds typed references to a text-input layout: a ConstraintLayout root, a Material
 * TextInputLayout and the CustomTextInputEditText inside it, all supplied through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final CustomTextInputEditText inputEditText;

    /**
     * Stores the three views unchanged; null arguments are not checked here.
     */
    public TextInputBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull TextInputLayout inputLayout,
                             @NonNull CustomTextInputEditText inputEditText) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
    }

    /**
     * Returns the ConstraintLayout root, not the TextInputLayout, so callers get the outermost
     * view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
