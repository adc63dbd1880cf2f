/*
 * Binds a layout made of one TextView, so root, firstText and subtitleText all refer to that same
 * view, and getRoot() returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    @NonNull
    public final TextView root;
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView subtitleText;

    public TextPairBinding(@NonNull TextView root,
                           @NonNull TextView firstText,
            @NonNull TextView subtitleText) {
        this.subtitleText = subtitleText;
        this.root = root;
        this.firstText = firstText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // The layout is one text view (first_text): it is the root and the text that the models fill.
        TextView text = (TextView) rootView;
        // Because all three fields share one view, setting text through subtitleText replaces what
        // was set through firstText, and the reverse. A root that is not a TextView throws
        // ClassCastException at the cast.
        return new TextPairBinding(text, text, text);
    }
}
