/*
 * Binds a ConstraintLayout root to a title TextView, a Toolbar and an AppCompatRadioButton. The
 * static bind method finds each child by id under the root in the order title, toolbar, radio
 * button, and throws a NullPointerException naming the first one not found. With all three present
 * it casts the root and calls the constructor, which stores them in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of ConstraintLayout root with Toolbar and RadioButton.
 */
public final class ToolbarRadioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarRadioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                @NonNull Toolbar toolbar, @NonNull AppCompatRadioButton radioButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarRadioBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and leaves id set to the id whose
        // lookup failed.
        missingId: {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.radio_button;
            AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails this cast with ClassCastException, even
            // after all three lookups succeed.
            return new ToolbarRadioBinding((ConstraintLayout) rootView, titleText, toolbar, radioButton);
        }
        // The message carries the resource name rather than the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
