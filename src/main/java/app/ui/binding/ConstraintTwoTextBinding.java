/*
 * Pairs a ConstraintLayout root with two TextView children held in text1 and text2. The
 * constructor stores each as given, and because both share a type, passing them in the wrong order
 * still compiles.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTwoTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public ConstraintTwoTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView text1, @NonNull final TextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
