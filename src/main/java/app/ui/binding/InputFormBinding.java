/*
 * Holds a ConstraintLayout form with a toolbar, a text view, an editable text input inside a
 * layout that can show errors, and a container of bottom buttons. All views are found by the
 * caller and passed in; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;
import com.veltelio.uniwell.presentation.base.view.TextInputLayoutWithError;
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;
import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BottomButtonContainer bottomButtons;

    @NonNull
    public final CustomTextInputEditText inputEditText;

    @NonNull
    public final TextInputLayoutWithError inputLayout;

    @NonNull
    public final TextView text;

    @NonNull
    public final Toolbar toolbar;

    /**
     * toolbar comes before text among the parameters, the reverse of the field declarations, and
     * the input pair sits between the buttons and the toolbar.
     */
    public InputFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BottomButtonContainer bottomButtons,
            @NonNull CustomTextInputEditText inputEditText,
            @NonNull TextInputLayoutWithError inputLayout,
            @NonNull Toolbar toolbar,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.bottomButtons = bottomButtons;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.text = text;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
