/*
 * Binds f_quiz_results, a FrameLayout root holding a toolbar, a ViewPager2, a bottom button frame
 * with an action button, a Compose host for promo access and a loading overlay. The inflate
 * overloads inflate the layout without attaching, add it to the parent on request and call bind.
 * bind looks up the six views in field order and throws a NullPointerException naming the first
 * one missing, so a built binding holds no nulls.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.veltelio.uniwell.R;

/** Binding of R.layout.f_quiz_results. */
public final class FQuizResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout bottomButtons;

  @NonNull
  public final Button actionButton;

  /**
   * A ComposeView, so this slot hosts Jetpack Compose content inside the view layout.
   */
  @NonNull
  public final ComposeView promoAccessContainer;

  @NonNull
  public final FrameLayout loadingOverlay;

  private FQuizResultsBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager, @NonNull FrameLayout bottomButtons, @NonNull Button actionButton, @NonNull ComposeView promoAccessContainer, @NonNull FrameLayout loadingOverlay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.bottomButtons = bottomButtons;
    this.actionButton = actionButton;
    this.promoAccessContainer = promoAccessContainer;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FQuizResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no container layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FQuizResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the new root, not the parent, since attaching is false here. Attaching happens
    // below.
    View root = inflater.inflate(R.layout.f_quiz_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FQuizResultsBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one failure path, and id is reassigned before each so the message
    // matches the view that was null.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) break missingId;
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) break missingId;
      id = R.id.bottom_buttons;
      FrameLayout bottomButtons = rootView.findViewById(id);
      if (bottomButtons == null) break missingId;
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) break missingId;
      id = R.id.promo_access_container;
      ComposeView promoAccessContainer = rootView.findViewById(id);
      if (promoAccessContainer == null) break missingId;
      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = rootView.findViewById(id);
      if (loadingOverlay == null) break missingId;
      // Throws ClassCastException if the root is not a FrameLayout.
      return new FQuizResultsBinding((FrameLayout) rootView, toolbar, viewPager, bottomButtons, actionButton, promoAccessContainer, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
