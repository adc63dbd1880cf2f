/*
 * Holds a ConstraintLayout root with left and right TextViews and a divider View, exposed as final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextDividerTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * The root is passed last. leftText and rightText share a type, so their order in a call has to
   * be checked by eye.
   */
  public TextDividerTextBinding(@NonNull View divider, @NonNull TextView leftText,
      @NonNull TextView rightText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.divider = divider;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
