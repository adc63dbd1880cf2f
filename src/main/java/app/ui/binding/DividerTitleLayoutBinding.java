/*
 * Keeps a ConstraintLayout root, a divider View and a title TextView in final fields, and getRoot
 * hands the root to the caller for attaching or showing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DividerTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the views unchanged; no view lookup or null check happens here.
   */
  public DividerTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
