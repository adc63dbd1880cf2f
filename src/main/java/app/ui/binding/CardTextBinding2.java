/*
 * Pairs a MaterialCardView root with a divider and a single TextView. The constructor stores the
 * three views as given, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding2 implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * Declared as plain View, so callers get only View methods on the divider unless they cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView text;

    public CardTextBinding2(@NonNull MaterialCardView rootView,
            @NonNull View divider, @NonNull TextView text) {
        this.rootView = rootView;
        this.divider = divider;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
