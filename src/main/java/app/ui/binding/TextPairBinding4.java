/*
 * Holds a TextView root and a second TextView reference, textFirst, both stored as passed to the
 * constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding4 implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textFirst;

    public TextPairBinding4(
            @NonNull TextView rootView,
            @NonNull TextView textFirst) {
        this.rootView = rootView;
        this.textFirst = textFirst;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
