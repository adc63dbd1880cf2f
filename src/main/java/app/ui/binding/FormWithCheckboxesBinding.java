package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a form with a title, three checkboxes, a text input, a divider and bottom
 * buttons. Every field is final and non-null, so the view set is fixed once the binding is built.
 */
public final class FormWithCheckboxesBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BottomButtonContainer bottomButtons;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final MaterialCheckBox checkBoxSecond;

    @NonNull
    public final MaterialCheckBox checkBoxThird;

    @NonNull
    public final CustomTextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in a different order from the field declarations. Callers must follow this
     * order, and the three checkboxes share one type, so swapping them still compiles.
     */
    public FormWithCheckboxesBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull BottomButtonContainer bottomButtons,
            @NonNull MaterialCheckBox checkBox,
            @NonNull CustomTextInputEditText inputEditText,
            @NonNull TextInputLayout inputLayout,
            @NonNull MaterialCheckBox checkBoxSecond,
            @NonNull MaterialCheckBox checkBoxThird,
            @NonNull View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.bottomButtons = bottomButtons;
        this.checkBox = checkBox;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
