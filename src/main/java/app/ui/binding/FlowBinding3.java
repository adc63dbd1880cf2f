/*
 * Binds a ConstraintLayout root that holds a Flow helper, an inner container, a title TextView and
 * a divider. The static bind method finds each of them by id on the root and passes them to the
 * constructor, which only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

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
   * The parameter order (root, flow, container, title, divider) differs from the field order, so
   * check the order when calling this directly.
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

  @NonNull
  public static FlowBinding3 bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found;
    // in the order flow, container, title, divider, the first absent one is the one reported.
    missingId: {
      id = R.id.flow;
      // View.findViewById also checks the root itself, not only its descendants.
      Flow flow = rootView.findViewById(id);
      if (flow == null) break missingId;
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) break missingId;
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) break missingId;
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) break missingId;
      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new FlowBinding3((ConstraintLayout) rootView, flow, container, titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
