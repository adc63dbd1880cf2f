/*
 * Binds a round panel whose root is itself a WorkoutRoundPanelView holding an EpoxyRecyclerView.
 * bind checks for that one child and returns the binding, or throws naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.workout.view.WorkoutRoundPanelView;

import androidx.viewbinding.ViewBindings;

public final class WorkoutRoundBinding implements ViewBinding {
  @NonNull
  public final WorkoutRoundPanelView rootView;

  /**
   * bind stores the root here as well, so panelView and rootView are the same object when the
   * binding is built that way.
   */
  @NonNull
  public final WorkoutRoundPanelView panelView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  public WorkoutRoundBinding(@NonNull final WorkoutRoundPanelView rootView,
      @NonNull final EpoxyRecyclerView recyclerView,
      @NonNull final WorkoutRoundPanelView panelView) {
    this.rootView = rootView;
    this.panelView = panelView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutRoundBinding bind(@NonNull final View rootView) {
    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the child check. So a root of the wrong type that also has no
    // recyclerView reports the missing view rather than a ClassCastException.
    final WorkoutRoundPanelView panelView = (WorkoutRoundPanelView) rootView;

    return new WorkoutRoundBinding((WorkoutRoundPanelView) rootView, recyclerView, panelView);
  }
}
