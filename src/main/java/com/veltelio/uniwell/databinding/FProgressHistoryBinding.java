/*
 * Binds an already inflated f_progress_history view. This class offers only bind, so the caller
 * inflates the layout. bind looks up the toolbar and then the Epoxy list and wraps them with the
 * LinearLayout root.
 */
package com.veltelio.uniwell.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.veltelio.uniwell.R;

/** Binding of R.layout.f_progress_history. */
public final class FProgressHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private FProgressHistoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FProgressHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If toolbar is absent, the error names toolbar even when recycler_view is absent too, since
    // the first null lookup breaks out.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) break missingId;
      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) break missingId;
      return new FProgressHistoryBinding((LinearLayout) rootView, toolbar, recyclerView);
    }
    // Resources.getResourceName gives the name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
