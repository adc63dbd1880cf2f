/*
 * Groups a ConstraintLayout row with an icon, a SecondaryButton and two texts, all set once by the
 * constructor; getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.common.view.SecondaryButton;

public final class SecondaryActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SecondaryButton button;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * subtitleText comes before titleText, matching the field order. Both are TextView, so
   * exchanging them compiles and leaves each field pointing at the other view.
   */
  public SecondaryActionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView iconImage, @NonNull final SecondaryButton button,
      @NonNull final TextView subtitleText, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.button = button;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
