/*
 * Keeps ready references to a ConstraintLayout root, a ChipGroup and a title TextView, so code
 * that uses the layout reads fields instead of searching for views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the given views and does no lookup, so the caller must pass views taken from one
   * layout.
   */
  public ChipGroupTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
