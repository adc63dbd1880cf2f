package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The root and labelText are both TextViews and may refer to the same view.
 */
public final class TextTwinBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView labelText;

    public TextTwinBinding(@NonNull TextView rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    /**
     * Returns the root TextView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
