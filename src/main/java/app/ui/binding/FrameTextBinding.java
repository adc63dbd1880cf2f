/*
 * Pairs a FrameLayout root with a single TextView inside it, and getRoot() gives the frame.
 * Callers supply both views, because this class defines no id lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView textView;

    public FrameTextBinding(@NonNull FrameLayout root,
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
