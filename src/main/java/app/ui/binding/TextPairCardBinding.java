package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a TextView that holds another TextView, textFirst.
 */
public final class TextPairCardBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textFirst;

    /**
     * Both arguments are TextViews, so their order is not checked when compiling.
     */
    public TextPairCardBinding(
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
