/*
 * Holds a FrameLayout root and one TextView as final references set in the constructor; getRoot
 * returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of FrameLayout root with TextView.
 */
public final class FrameTextBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView text;

    public FrameTextBinding2(@NonNull FrameLayout frame, @NonNull TextView text) {
        this.frame = frame;
        this.text = text;
    }

    /**
     * The frame is the view to attach; the text view is reached through the text field.
     */
    @Override
    @NonNull
    public View getRoot() {
        return frame;
    }
}
