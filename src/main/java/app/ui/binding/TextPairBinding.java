package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView, so getRoot returns a text view rather than a container.
 */
public final class TextPairBinding implements ViewBinding {

    @NonNull
    public final TextView root;
    @NonNull
    public final TextView firstText;

    public TextPairBinding(@NonNull TextView root,
                           @NonNull TextView firstText) {
        this.root = root;
        this.firstText = firstText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
