/*
 * Binds a ConstraintLayout that holds two Flow helpers, an inner ConstraintLayout container, a
 * text and a divider. bind finds each view by ID in a fixed order. It either returns a full
 * binding or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

public final class FlowBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Flow firstFlow;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Flow secondFlow;

    @NonNull
    public final TextView text;

    @NonNull
    public final View divider;

    public FlowBinding2(@NonNull ConstraintLayout rootView, @NonNull Flow firstFlow,
            @NonNull ConstraintLayout container, @NonNull Flow secondFlow, @NonNull TextView text,
            @NonNull View divider) {
        this.rootView = rootView;
        this.firstFlow = firstFlow;
        this.container = container;
        this.secondFlow = secondFlow;
        this.text = text;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FlowBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the failing ID. With first_flow and
    // container found but second_flow absent, the message names second_flow.
    missingId: {
      id = R.id.first_flow;
      Flow firstFlow = rootView.findViewById(id);
      if (firstFlow == null) break missingId;
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) break missingId;
      id = R.id.second_flow;
      Flow secondFlow = rootView.findViewById(id);
      if (secondFlow == null) break missingId;
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) break missingId;
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) break missingId;
      return new FlowBinding2((ConstraintLayout) rootView, firstFlow, container, secondFlow, text, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
