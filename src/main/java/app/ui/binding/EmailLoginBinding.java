/*
 * Binds the email login layout's LinearLayout root and its email text field. inflate builds the
 * tree, optionally adds it to a parent, and passes the root to bind. bind requires the field and
 * throws, naming its id, when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of email_login.xml. */
public final class EmailLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText emailEditText;

    private EmailLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText emailEditText) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.email_login, parent, false);
        // Inflated unattached and added here by hand, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static EmailLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emailEditText;
            EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            // This is the only required child; if it is absent, control leaves the block with id
            // still set to it.
            if (emailEditText == null) break missingId;
            return new EmailLoginBinding((LinearLayout) rootView, emailEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
