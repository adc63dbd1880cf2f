/*
 * Holds a MaterialCardView root and nine views within it: a second MaterialCardView, a
 * ShapeableImageView, an icon, a badge, and label, value, title and subtitle texts. All fields are
 * final and set once in the constructor. getRoot exposes the outer card so the layout can be
 * attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * A second MaterialCardView that differs from the root card only by its field name. Code that
     * changes card styling must pick the right one.
     */
    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView badge;

    public CardItemBinding2(@NonNull MaterialCardView rootView,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider,
            @NonNull MaterialCardView cardSecond, @NonNull ShapeableImageView image, @NonNull ImageView icon,
            @NonNull TextView labelText, @NonNull TextView valueText, @NonNull ImageView badge) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.cardSecond = cardSecond;
        this.image = image;
        this.icon = icon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.badge = badge;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
