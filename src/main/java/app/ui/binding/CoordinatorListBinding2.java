/*
 * Holds a CoordinatorLayout root with an EpoxyRecyclerView and a Toolbar beneath it, all set once
 * by the constructor. getRoot returns the coordinator, not the list or the toolbar.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class CoordinatorListBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The recycler view comes before the toolbar; their distinct types stop a swapped call from
   * compiling.
   */
  public CoordinatorListBinding2(@NonNull final CoordinatorLayout rootView,
      @NonNull final EpoxyRecyclerView recyclerView, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
