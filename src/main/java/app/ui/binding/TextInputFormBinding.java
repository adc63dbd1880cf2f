/*
 * Holds the sixteen views of a text input form inside a ConstraintLayout: icons, a divider, a
 * Group, a Flow, several text views, an autocomplete field, and a material text field with its
 * layout. The constructor only stores the references and getRoot() returns the layout. There is no
 * bind() here, so the caller finds each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class TextInputFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView trailingIcon;
    /**
     * A ConstraintLayout Group is not the parent of the views it references; it applies visibility
     * changes to them.
     */
    @NonNull
    public final Group iconGroup;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatAutoCompleteTextView suggestionInput;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextView errorText;
    /**
     * A Flow helper positions the views it references through constraints, laying them out without
     * containing them.
     */
    @NonNull
    public final Flow flow;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView counterText;
    /**
     * TextInputEditText is the field the user types into, while TextInputLayout is the material
     * container that can show a hint, an error and a counter around such a field.
     */
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Four ImageView parameters (leading, trailing, action, clear) and five TextView parameters
     * share their types. Swapping any two within a type compiles and binds the wrong view, so the
     * argument order must follow this list.
     */
    public TextInputFormBinding(@NonNull ConstraintLayout root,
                                @NonNull ImageView leadingIcon,
                                @NonNull View dividerView,
                                @NonNull ImageView trailingIcon,
                                @NonNull Group iconGroup,
                                @NonNull ImageView actionIcon,
                                @NonNull TextView titleText,
                                @NonNull AppCompatAutoCompleteTextView suggestionInput,
                                @NonNull TextView helperText,
                                @NonNull TextView errorText,
                                @NonNull Flow flow,
                                @NonNull ImageView clearIcon,
                                @NonNull TextView hintText,
                                @NonNull TextView counterText,
                                @NonNull TextInputEditText editText,
                                @NonNull TextInputLayout inputLayout) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.dividerView = dividerView;
        this.trailingIcon = trailingIcon;
        this.iconGroup = iconGroup;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.suggestionInput = suggestionInput;
        this.helperText = helperText;
        this.errorText = errorText;
        this.flow = flow;
        this.clearIcon = clearIcon;
        this.hintText = hintText;
        this.counterText = counterText;
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
