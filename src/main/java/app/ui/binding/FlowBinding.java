/*
 * Holds the views of a ConstraintLayout that contains two Flow helpers, a nested second container,
 * a label and a separator. bind() fetches each child by id and returns a binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

public final class FlowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Flow firstFlow;
    @NonNull
    public final ConstraintLayout secondContainer;
    @NonNull
    public final Flow secondFlow;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final View separator;

    public FlowBinding(@NonNull ConstraintLayout root,
                       @NonNull Flow firstFlow,
                       @NonNull ConstraintLayout secondContainer,
                       @NonNull Flow secondFlow,
                       @NonNull TextView labelText,
                       @NonNull View separator) {
        this.root = root;
        this.firstFlow = firstFlow;
        this.secondContainer = secondContainer;
        this.secondFlow = secondFlow;
        this.labelText = labelText;
        this.separator = separator;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

  /**
   * Unlike the ViewBindings.findChildViewById calls elsewhere in this package, these lookups use
   * View.findViewById, which also matches rootView itself if it carries the id. The ids are tried
   * in the order first_flow, second_container, second_flow, label_text, separator. id is set
   * before each lookup, so after a break it names the missing view.
   */
  @NonNull
  public static FlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_flow;
      Flow firstFlow = rootView.findViewById(id);
      if (firstFlow == null) break missingId;
      id = R.id.second_container;
      ConstraintLayout secondContainer = rootView.findViewById(id);
      if (secondContainer == null) break missingId;
      id = R.id.second_flow;
      Flow secondFlow = rootView.findViewById(id);
      if (secondFlow == null) break missingId;
      id = R.id.label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) break missingId;
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) break missingId;
      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all five lookups have succeeded.
      return new FlowBinding((ConstraintLayout) rootView, firstFlow, secondContainer, secondFlow, labelText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
