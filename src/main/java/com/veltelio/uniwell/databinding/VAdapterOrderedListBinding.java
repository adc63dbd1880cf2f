/*
 * Inflates or binds a LinearLayout row holding two texts and hands both to callers as typed
 * fields. Both inflate overloads end in bind, which looks the views up in order and builds the
 * binding only once each one is found.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.v_adapter_ordered_list. */
public final class VAdapterOrderedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private VAdapterOrderedListBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdapterOrderedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdapterOrderedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent to build layout params. Attaching is
    // done by hand afterwards, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.v_adapter_ordered_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdapterOrderedListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID that just failed, so the message below names the first
    // missing view. For example, with first_text found and second_text absent, id is second_text.
    missingId: {
      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) break missingId;
      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) break missingId;
      return new VAdapterOrderedListBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
