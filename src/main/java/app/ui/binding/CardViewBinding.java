/*
 * Wraps a layout whose only bound view is a MaterialCardView, which is also what getRoot()
 * returns. Callers build it directly through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardViewBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView cardView;

    public CardViewBinding(@NonNull MaterialCardView cardView) {
        this.cardView = cardView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return cardView;
    }
}
