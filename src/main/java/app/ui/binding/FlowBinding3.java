package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and container, a Flow helper, a title text view and a divider; all
 * are final and set once.
 */
public final class FlowBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order: flow comes before container, and divider comes last.
   */
  public FlowBinding3(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull ConstraintLayout container, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.flow = flow;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
