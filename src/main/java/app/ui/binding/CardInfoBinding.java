/*
 * Holds a ConstraintLayout root and the views of an info card inside it: a MaterialCardView, title
 * and subtitle texts, an icon, and a value with its unit. It has no bind method, and the public
 * constructor stores the seven references as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The card is a child of rootView, and getRoot returns the outer layout rather than this card.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  public CardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ShapeableImageView iconImage, @NonNull TextView valueText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
