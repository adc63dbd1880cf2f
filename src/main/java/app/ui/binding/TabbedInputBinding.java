/*
 * Holds a LinearLayout root with a UnimealTabLayout, a CustomTextInputEditText inside a
 * TextInputLayoutWithError, and a label TextView, all stored once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;
import com.veltelio.uniwell.presentation.base.view.TextInputLayoutWithError;
import com.veltelio.uniwell.presentation.base.view.UnimealTabLayout;

public final class TabbedInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final UnimealTabLayout tabLayout;

    /**
     * input and inputLayout are separate fields: text is read from input, while the layout around
     * it is addressed on its own.
     */
    @NonNull
    public final CustomTextInputEditText input;

    @NonNull
    public final TextInputLayoutWithError inputLayout;

    @NonNull
    public final TextView labelView;

    /**
     * Arguments are stored in order without checks.
     */
    public TabbedInputBinding(@NonNull LinearLayout rootView, @NonNull UnimealTabLayout tabLayout,
            @NonNull CustomTextInputEditText input, @NonNull TextInputLayoutWithError inputLayout,
            @NonNull TextView labelView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.input = input;
        this.inputLayout = inputLayout;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
