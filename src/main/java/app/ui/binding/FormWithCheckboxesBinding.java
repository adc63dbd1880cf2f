/*
 * Binds a form laid out in a LinearLayout: a title, a text input inside its layout, three
 * checkboxes, a divider and a container of bottom buttons. bind finds eight children by id one
 * after another and stops at the first that is absent. When all are found, it passes the eight to
 * the constructor together with the root cast to LinearLayout. When a lookup fails, the id is
 * turned into its resource name and thrown inside a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltelio.uniwell.R;

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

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
     * Argument order follows the lookup order in bind, not the field order: checkBox is fourth,
     * while checkBoxSecond and checkBoxThird come after the input pair.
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

    @NonNull
    public static FormWithCheckboxesBinding bind(@NonNull View rootView) {
        // id holds the id being searched at each step, so after a break it still names the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.title_text;
            // Unlike ViewBindings.findChildViewById, findViewById on a View also checks rootView's
            // own id. Its generic result is cast to the declared type, so a view of the wrong
            // class under this id raises ClassCastException.
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) break missingId;
            id = R.id.bottom_buttons;
            BottomButtonContainer bottomButtons = rootView.findViewById(id);
            if (bottomButtons == null) break missingId;
            id = R.id.check_box;
            MaterialCheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) break missingId;
            id = R.id.input_edit_text;
            CustomTextInputEditText inputEditText = rootView.findViewById(id);
            if (inputEditText == null) break missingId;
            id = R.id.input_layout;
            TextInputLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) break missingId;
            id = R.id.check_box_second;
            MaterialCheckBox checkBoxSecond = rootView.findViewById(id);
            if (checkBoxSecond == null) break missingId;
            id = R.id.check_box_third;
            MaterialCheckBox checkBoxThird = rootView.findViewById(id);
            if (checkBoxThird == null) break missingId;
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) break missingId;
            // The root is cast only after all eight lookups succeed, so a root that is not a
            // LinearLayout raises ClassCastException rather than the missing-view error.
            return new FormWithCheckboxesBinding((LinearLayout) rootView, titleText, bottomButtons, checkBox,
                    inputEditText, inputLayout, checkBoxSecond, checkBoxThird, divider);
        }
        // For example, if check_box_second is absent, the five earlier lookups succeed, id still
        // holds that view's id, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
