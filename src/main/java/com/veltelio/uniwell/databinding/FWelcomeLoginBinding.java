/*
 * Binds the welcome screen layout into final public fields: a LinearLayout root holding a
 * ViewPager2, a TabLayout indicator, two buttons and a text view. Both inflate overloads inflate
 * detached, optionally add the root afterwards, and end in bind. bind can also wrap a view tree
 * inflated elsewhere. A missing child stops bind with a NullPointerException instead of leaving a
 * field null.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.veltelio.uniwell.R;

/** Binding of R.layout.f_welcome_login. */
public final class FWelcomeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final TextView legalInfoView;

  private FWelcomeLoginBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager, @NonNull TabLayout indicator, @NonNull Button loginButton, @NonNull Button getStartedButton, @NonNull TextView legalInfoView) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
    this.loginButton = loginButton;
    this.getStartedButton = getStartedButton;
    this.legalInfoView = legalInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FWelcomeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FWelcomeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_welcome_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FWelcomeLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the block knows which id failed; it is declared
    // outside the block so it can still be read there.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) break missingId;
      id = R.id.indicator;
      TabLayout indicator = rootView.findViewById(id);
      if (indicator == null) break missingId;
      id = R.id.login_button;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) break missingId;
      id = R.id.get_started_button;
      Button getStartedButton = rootView.findViewById(id);
      if (getStartedButton == null) break missingId;
      id = R.id.legal_info_view;
      TextView legalInfoView = rootView.findViewById(id);
      if (legalInfoView == null) break missingId;
      return new FWelcomeLoginBinding((LinearLayout) rootView, pager, indicator, loginButton, getStartedButton, legalInfoView);
    }
    // getResourceName turns the numeric id into its package:type/name form, which ends in
    // id/login_button when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
