package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an info block under a LinearLayout root, with title and subtitle texts.
 */
public final class InfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    public InfoBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout passed first to the constructor.
        return rootLayout;
    }
}
