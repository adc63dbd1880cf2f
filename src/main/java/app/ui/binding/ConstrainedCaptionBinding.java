/*
 * Keeps a ConstraintLayout root and one TextView as final references set by the constructor, with
 * getRoot exposing the root to whatever attaches the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of ConstraintLayout root with a TextView.
 */
public final class ConstrainedCaptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    /**
     * Nothing is looked up here; the caller supplies both views already found.
     */
    public ConstrainedCaptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
