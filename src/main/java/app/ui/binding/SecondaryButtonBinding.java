/*
 * Binds a layout whose root is a SecondaryButton and whose one child of interest is a label
 * TextView. bind() looks the label up below the root and throws a NullPointerException naming
 * labelText if it is absent. Otherwise it casts the root to SecondaryButton, which throws
 * ClassCastException for another view type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltelio.uniwell.presentation.common.view.SecondaryButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltelio.uniwell.R;

public final class SecondaryButtonBinding implements ViewBinding {

    /**
     * Also the view that getRoot() returns.
     */
    @NonNull
    public final SecondaryButton button;
    @NonNull
    public final TextView labelText;

    public SecondaryButtonBinding(@NonNull SecondaryButton button,
                                  @NonNull TextView labelText) {
        this.button = button;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return button;
    }

    @NonNull
    public static SecondaryButtonBinding bind(@NonNull View rootView) {
        TextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelText);
        if (labelText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.labelText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SecondaryButtonBinding((SecondaryButton) rootView, labelText);
    }
}
