/*
 * Binds f_select_language, a LinearLayout root with a toolbar and a RadioGroup. The inflate
 * overloads create the layout, attach it when asked and call bind. bind returns a binding only
 * when both views are present, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.veltelio.uniwell.R;

/** Binding of R.layout.f_select_language. */
public final class FSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RadioGroup radioGroup;

  private FSelectLanguageBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSelectLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so the result is the root itself. Attaching to parent is
    // done next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.f_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // toolbar is checked before radio_group, so if both are absent the message names toolbar.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) break missingId;
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) break missingId;
      // The root must be a LinearLayout or the cast throws.
      return new FSelectLanguageBinding((LinearLayout) rootView, toolbar, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
