/*
 * Holds a ConstraintLayout layout with a title text, an EpoxyRecyclerView and a Toolbar, all set
 * once by the constructor; getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * The title text comes before the list and the toolbar, unlike the field order. Each has a
   * distinct type, so a misordered call fails to compile.
   */
  public ToolbarListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView titleText, @NonNull final EpoxyRecyclerView recyclerView,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
