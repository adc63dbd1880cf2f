/*
 * Wraps a layout whose root is itself a text view; bind casts the given view and returns the
 * binding without any child lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding3 implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public TextOnlyBinding3(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextOnlyBinding3 bind(@NonNull View rootView) {
        // A null argument throws a NullPointerException with the message rootView, while a
        // non-null view that is not a TextView fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TextOnlyBinding3((TextView) rootView);
    }
}
