/*
 * Holds a ConstraintLayout root, a divider View and an Epoxy recycler view as final fields, so a
 * list section with a separating line has a single handle.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class DividerRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Parameter order is root, divider, recycler view; the values are stored without checks.
   */
  public DividerRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
