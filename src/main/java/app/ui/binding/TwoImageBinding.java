/*
 * The root is itself an ImageView, and firstImage is another ImageView held beside it; the
 * constructor stores both without checking that they differ.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView firstImage;

  public TwoImageBinding(@NonNull final ImageView rootView, @NonNull final ImageView firstImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
