/*
 * Groups the views of a progress card rooted in a CardView, giving each text, image, Group and
 * SmoothProgressBar child its own final field. The constructor is the only way to build it and
 * stores every argument as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar;

public final class CardProgressBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Group group;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * The five TextView parameters sit in different slots from their fields, so a swapped pair still
   * compiles. An AppCompatImageView is an ImageView, so one is also accepted in the imageView
   * slot, although a plain ImageView is rejected for iconImage.
   */
  public CardProgressBinding(@NonNull final CardView rootView,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final Group group, @NonNull final AppCompatImageView iconImage,
      @NonNull final ImageView imageView,
      @NonNull final TextView valueText, @NonNull final SmoothProgressBar progressBar,
      @NonNull final TextView firstLabel, @NonNull final TextView secondLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.iconImage = iconImage;
    this.group = group;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * Returns the CardView handed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
