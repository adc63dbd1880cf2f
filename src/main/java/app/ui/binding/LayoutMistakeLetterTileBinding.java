/*
 * Binds the mistake letter tile layout, a FrameLayout root holding one letter text view. inflate
 * creates the tile, attaches it when asked, and passes the root to bind. bind fails with the id's
 * resource name when the text view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of layout_mistake_letter_tile.xml. */
public final class LayoutMistakeLetterTileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView letterText;

    private LayoutMistakeLetterTileBinding(@NonNull FrameLayout rootView, @NonNull TextView letterText) {
        this.rootView = rootView;
        this.letterText = letterText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMistakeLetterTileBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tile with no parent, so any layout params on the XML root are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMistakeLetterTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mistake_letter_tile, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutMistakeLetterTileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.letterText;
            TextView letterText = ViewBindings.findChildViewById(rootView, id);
            if (letterText == null) break missingId;
            // The root is cast to FrameLayout, so a layout whose root is another type fails with
            // ClassCastException.
            return new LayoutMistakeLetterTileBinding((FrameLayout) rootView, letterText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
