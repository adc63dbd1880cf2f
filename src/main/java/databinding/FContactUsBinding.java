/*
 * Holds the views of the contact form: a toolbar, a subject field and a body field (each a
 * TextInputLayout with its TextInputEditText), and a send button. There is no inflate method;
 * callers inflate the contact layout themselves and pass the root to bind. bind looks up each
 * child by id and passes the results straight to the constructor, casting the root to
 * LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veltelio.uniwell.R;

/** View binding of f_contact_us.xml. */
public final class FContactUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextInputLayout subjectTextField;
    @NonNull
    public final TextInputEditText subjectEditText;
    @NonNull
    public final TextInputLayout bodyTextField;
    @NonNull
    public final TextInputEditText bodyEditText;
    @NonNull
    public final Button sendButton;

    private FContactUsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull TextInputLayout subjectTextField, @NonNull TextInputEditText subjectEditText,
            @NonNull TextInputLayout bodyTextField, @NonNull TextInputEditText bodyEditText,
            @NonNull Button sendButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.subjectTextField = subjectTextField;
        this.subjectEditText = subjectEditText;
        this.bodyTextField = bodyTextField;
        this.bodyEditText = bodyEditText;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * ViewBindings.findChildViewById searches the root's children rather than matching the root
     * itself.
     */
    @NonNull
    public static FContactUsBinding bind(@NonNull View rootView) {
        // The argument order must match the constructor's parameters. Views of the same type, such
        // as the subject and body inputs, would be swapped without any error if their lines were
        // exchanged.
        return new FContactUsBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.subject_text_field),
                ViewBindings.findChildViewById(rootView, R.id.subject_edit_text),
                ViewBindings.findChildViewById(rootView, R.id.body_text_field),
                ViewBindings.findChildViewById(rootView, R.id.body_edit_text),
                ViewBindings.findChildViewById(rootView, R.id.send_button));
    }
}
