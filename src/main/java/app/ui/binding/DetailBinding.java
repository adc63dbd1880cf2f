/*
 * Pairs two text views with no separate container, and the title text itself serves as the root
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    public DetailBinding(@NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns titleText, so subtitleText is not reached through the root by this method.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return titleText;
    }
}
