/*
 * Holds a MaterialCardView root with one image child and one text child, stored once by the
 * constructor; getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardImageBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * The text comes before the image in the arguments, the reverse of the field order; their
   * differing types stop a swap from compiling.
   */
  public MaterialCardImageBinding(@NonNull final MaterialCardView rootView,
      @NonNull final TextView textView, @NonNull final ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
