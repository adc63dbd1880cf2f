package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds two cards, each with an image and a text. The first card is also the root, so the second
 * card sits inside the first.
 */
public final class CardPairBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView secondText;
    public CardPairBinding(@NonNull MaterialCardView firstCard, @NonNull ImageView firstImage, @NonNull MaterialCardView secondCard, @NonNull ImageView secondImage, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.firstCard = firstCard;
        this.firstImage = firstImage;
        this.secondCard = secondCard;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns firstCard, so firstCard holds every other view of this binding.
        return firstCard;
    }
}
