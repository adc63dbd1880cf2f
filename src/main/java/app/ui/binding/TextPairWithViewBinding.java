/*
 * Holds a ConstraintLayout root with a divider View and two TextView children, all set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextPairWithViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The root is the last argument here, not the first, and the two TextView parameters can be
   * swapped without a compile error.
   */
  public TextPairWithViewBinding(@NonNull final View divider,
      @NonNull final TextView firstText, @NonNull final TextView secondText,
      @NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
