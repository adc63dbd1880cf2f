/*
 * Holds final references to a card row rooted in a MaterialCardView, with a second
 * MaterialCardView, two images and two texts, all fixed by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of v_adapter_meal_plan_group: the root card (also the group container), the arrow image
 * (firstImage), the group icon (secondImage), the eating time and the title.
 */
public final class CardPairBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so outside code reaches the root card only through
     * getRoot.
     */
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final MaterialCardView groupContainer;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView title;

    /**
     * Both MaterialCardView parameters are stored independently, and nothing here checks whether
     * they are the same object.
     */
    public CardPairBinding(@NonNull MaterialCardView rootView, @NonNull ImageView firstImage,
            @NonNull MaterialCardView groupContainer, @NonNull ImageView secondImage,
            @NonNull TextView timeText, @NonNull TextView title) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.groupContainer = groupContainer;
        this.secondImage = secondImage;
        this.timeText = timeText;
        this.title = title;
    }

    /**
     * Narrows the ViewBinding return type to MaterialCardView, so callers can use card-specific
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
}
