/*
 * Holds the views of a list screen under a CoordinatorLayout root: an AppBarLayout, a toolbar, an
 * AspectRatioImageView, an EpoxyRecyclerView for the list, two SecondaryButton instances, an
 * overlay and a BottomButtonContainer. It has no bind method, and the public constructor stores
 * the nine references as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltelio.uniwell.presentation.base.view.AspectRatioImageView;
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;
import com.veltelio.uniwell.presentation.common.view.SecondaryButton;
import com.google.android.material.appbar.AppBarLayout;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Both button fields have the type SecondaryButton, so the constructor tells primaryButton and
   * secondaryButton apart only by argument position.
   */
  @NonNull
  public final SecondaryButton primaryButton;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View overlay;

  @NonNull
  public final BottomButtonContainer bottomButtons;

  /**
   * EpoxyRecyclerView is a RecyclerView that is filled from Epoxy models rather than from a
   * hand-written adapter.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AspectRatioImageView aspectImage;

  public ListScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SecondaryButton primaryButton, @NonNull SecondaryButton secondaryButton,
      @NonNull AppBarLayout appBar, @NonNull View overlay,
      @NonNull BottomButtonContainer bottomButtons, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull AspectRatioImageView aspectImage) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.appBar = appBar;
    this.overlay = overlay;
    this.bottomButtons = bottomButtons;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.aspectImage = aspectImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
