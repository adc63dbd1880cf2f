/*
 * Gives typed access to a LinearLayout row with a name TextView and a SwitchCompat toggle. inflate
 * creates the layout and passes the root to bind. bind fetches both views, throws if either is
 * absent, and returns an immutable holder.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.v_adapter_switcher. */
public final class VAdapterSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView switcherNameView;

  @NonNull
  public final SwitchCompat toggle;

  private VAdapterSwitcherBinding(@NonNull LinearLayout rootView, @NonNull TextView switcherNameView, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.switcherNameView = switcherNameView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_adapter_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterSwitcherBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break out of missingId the
    // shared throw below names exactly the lookup that failed. For example, if the name view is
    // found but the toggle is absent, id is left as R.id.toggle.
    int id;
    missingId: {
      id = R.id.switcher_name_view;
      // findViewById on rootView also matches rootView itself, not only its descendants.
      TextView switcherNameView = rootView.findViewById(id);
      if (switcherNameView == null) break missingId;
      id = R.id.toggle;
      SwitchCompat toggle = rootView.findViewById(id);
      if (toggle == null) break missingId;
      return new VAdapterSwitcherBinding((LinearLayout) rootView, switcherNameView, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
