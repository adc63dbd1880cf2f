/*
 * Holds a TextView root and a second TextView field, titleText, both final and set by the
 * constructor. getRoot returns the root text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding3 implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView titleText;

    public TextPairBinding3(@NonNull TextView rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
