/*
 * Binds a root View of any type to its label and value TextViews. bind finds both by ID under the
 * root, label first, and throws naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The root holds the label and value texts.
 */
public final class TextTwinBinding implements ViewBinding {
    /**
     * Typed as plain View, unlike the other bindings here, so bind needs no cast of the root.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    public TextTwinBinding(@NonNull View rootView, @NonNull TextView labelText,
            @NonNull TextView valueText) {
        this.valueText = valueText;
        this.rootView = rootView;
        this.labelText = labelText;
    }

    /**
     * Returns the root view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextTwinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            return new TextTwinBinding(rootView, labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
