/*
 * Binds the settings layout's toolbar, Epoxy list and frame layout, all required, to typed final
 * fields. Either inflate overload creates the view tree detached, optionally adds it to a parent,
 * then hands it to bind. bind can also wrap a tree inflated elsewhere. It looks ids up in a fixed
 * order and throws on the first one that is absent.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.veltelio.uniwell.R;

/** Binding of R.layout.f_settings. */
public final class FSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EpoxyRecyclerView list;

  /** The help list's loader, shown while the subscription page is fetched. */
  @NonNull
  public final FrameLayout progressBarLayout;

  private FSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EpoxyRecyclerView list,
      @NonNull FrameLayout progressBarLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.list = list;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, not the parent, and that root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.f_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSettingsBinding bind(@NonNull View rootView) {
    // Holds the id being resolved so the code after the labelled block can name whichever lookup
    // failed; for example, if list is found but progressBarLayout is not, the message names
    // progressBarLayout.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) break missingId;
      id = R.id.list;
      EpoxyRecyclerView list = rootView.findViewById(id);
      if (list == null) break missingId;
      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = rootView.findViewById(id);
      if (progressBarLayout == null) break missingId;
      // The cast throws ClassCastException if the root is not a LinearLayout, even after all three
      // lookups succeed.
      return new FSettingsBinding((LinearLayout) rootView, toolbar, list, progressBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
