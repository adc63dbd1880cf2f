/*
 * Gives a selectable card typed access to its MaterialCardView root, a second MaterialCardView
 * named checkCard, a checkbox, an icon, a divider and four TextViews. The constructor sets each
 * final field once, and getRoot returns cardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding of view components of MaterialCardView root with ImageView, TextViews, MaterialCardView as checkCard, MaterialCheckBox and divider.
 */
public final class SelectableCardBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView cardView;

	@NonNull
	public final MaterialCardView checkCard;

	@NonNull
	public final MaterialCheckBox checkBox;

	@NonNull
	public final TextView detailText;

	@NonNull
	public final View divider;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView badgeText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	/**
	 * cardView and checkCard share a type, as do the four TextViews title, subtitle, detail and
	 * badge, so a misordered call still compiles; keep the order shown.
	 */
	public SelectableCardBinding(@NonNull MaterialCardView cardView, @NonNull TextView titleText, @NonNull TextView subtitleText,
	                              @NonNull TextView detailText, @NonNull MaterialCardView checkCard,
	                              @NonNull MaterialCheckBox checkBox, @NonNull View divider,
	                              @NonNull ImageView iconImage, @NonNull TextView badgeText) {
		this.cardView = cardView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
		this.checkCard = checkCard;
		this.checkBox = checkBox;
		this.divider = divider;
		this.iconImage = iconImage;
		this.badgeText = badgeText;
	}

	/**
	 * Returns the outer card, not checkCard.
	 */
	@Override
	@NonNull
	public View getRoot() {
		return cardView;
	}
}
