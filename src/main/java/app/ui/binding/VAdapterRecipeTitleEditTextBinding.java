/*
 * Gives typed access to a recipe title input: a FrameLayout root holding a Material
 * TextInputLayout and a CustomTextInputEditText. It is inflated from
 * v_adapter_recipe_title_edit_text or wrapped from an existing view. bind checks both children and
 * returns a binding only when each is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;

/** View binding of v_adapter_recipe_title_edit_text.xml. */
public final class VAdapterRecipeTitleEditTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * Looked up separately from inputLayout, so it is found by id wherever it sits under the root,
     * whether or not it is nested in the input layout.
     */
    @NonNull
    public final CustomTextInputEditText titleInputView;

    private VAdapterRecipeTitleEditTextBinding(@NonNull FrameLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull CustomTextInputEditText titleInputView) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.titleInputView = titleInputView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterRecipeTitleEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterRecipeTitleEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the FrameLayout root itself, which bind needs.
        // A true attachToParent then adds it to parent and requires parent to be non-null.
        View root = inflater.inflate(R.layout.v_adapter_recipe_title_edit_text, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterRecipeTitleEditTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) break missingId;
            id = R.id.titleInputView;
            // The generic lookup casts to CustomTextInputEditText on assignment, so a view of
            // another class under this id throws ClassCastException rather than reaching the null
            // check.
            CustomTextInputEditText titleInputView = ViewBindings.findChildViewById(rootView, id);
            if (titleInputView == null) break missingId;
            return new VAdapterRecipeTitleEditTextBinding((FrameLayout) rootView, inputLayout, titleInputView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
