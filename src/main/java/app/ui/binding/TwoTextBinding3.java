/*
 * Holds a TextView root and a second TextView; because the root is itself a TextView, getRoot
 * returns a text view rather than a container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding3 implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView labelView;

    public TwoTextBinding3(@NonNull TextView rootView, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
