/*
 * Wraps the fourth header style, which exposes its text under the id secondary_text inside a
 * FrameLayout root. inflate builds the layout without attaching it and passes the root to bind.
 * bind resolves the text or throws a NullPointerException with the id's resource name.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.v_adapter_header4. */
public final class VAdapterHeader4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView secondaryText;

  private VAdapterHeader4Binding(@NonNull FrameLayout rootView, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterHeader4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterHeader4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params, while attachToRoot false keeps the returned view as the
    // layout root. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.v_adapter_header4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterHeader4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so that the throw below can still name it after the
      // block is left.
      id = R.id.secondary_text;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) break missingId;
      return new VAdapterHeader4Binding((FrameLayout) rootView, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
