/*
 * Pairs a ConstraintLayout root with one TextView from its layout, and getRoot() returns the root.
 * Both views are handed in by the caller, because this class defines no bind() lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textView;

    public ConstraintTextBinding(@NonNull ConstraintLayout root,
                                 @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
